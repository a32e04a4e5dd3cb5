/*
 * Lets the user search the bundled asset folders for HTML pages whose file names contain the typed
 * text, and opens a tapped match in a ShowData fragment. startSearch disables the inputs and
 * starts a worker thread that runs search. search clears the shared searchDisplayResult list,
 * walks a fixed set of top-level asset folders through recursiveFolderSearch, and then posts
 * resetSearchBox and setListView back to the UI thread. The result list is created in the
 * constructor rather than with the view, so a re-created view lists the previous results again.
 */
package com.garsaria.easyenglish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.garsaria.adapters.SearchAdapter;
import com.garsaria.commons.Common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SearchResults extends Fragment {

	EditText searchText = null;
	ImageButton   searchBtn = null;
	ImageButton clearBtn = null;
	ListView lv = null;
	ArrayAdapter<String>  arrayAdapter ;
	TextView searchingTv = null;
	/**
	 * Asset paths of the matches, such as folder/sub/page.html, in the order the walk finds them;
	 * the row positions of the list view index this list directly.
	 */
	ArrayList<String> searchDisplayResult = null;
	// The activity of the last created view; the search thread keeps using it after the user
	// leaves this screen, when getActivity() is null.
	Activity activity = null;
	
	
	public SearchResults(){
		searchDisplayResult = new ArrayList<String>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept before any listener can run, so the worker thread and the adapter have a context
		// even once getActivity() no longer returns one.
		activity = getActivity();
		Common.setTitle(getActivity(), "Search");
		
		
		View rootView = inflater.inflate(R.layout.search, container, false);
		((HomePage) getActivity()).showAdMobInterstitials(45,3000);
		searchText = (EditText) rootView.findViewById(R.id.search_txt);
		searchBtn = (ImageButton) rootView.findViewById(R.id.search_btn);
		clearBtn = (ImageButton) rootView.findViewById(R.id.clear_btn);
		lv = (ListView) rootView.findViewById(R.id.search_lv);
		searchingTv = (TextView) rootView.findViewById(R.id.textView_searching);
		searchBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startSearch();
			}
		});
		clearBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchText.setText("");
				showKeyboard(true);
			}
		});
		searchText.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					// Gaining focus forces the soft keyboard to stay visible; losing focus leaves
					// the input mode as it is.
					getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});

		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Only the Done key starts a search; other editor actions return false, so the
				// default handling still applies.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					showKeyboard(false);
					startSearch();
					handled = true;
				}
				return handled;
			}
		});
	
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position,final long id) {
				Fragment sh = new ShowData();
				Bundle args  = new Bundle();
				// This works because the adapter built in setListView wraps this same list, so
				// position p is the p-th match.
				args.putString("folder_name", searchDisplayResult.get(position));
				Common.addFragment(getActivity(), sh, args, null);
			}
		});
		// A re-created view that already holds results shows their label at once, before
		// setListView runs.
		if(searchDisplayResult.size() > 0){
			searchingTv.setText("Search Results");
		}
		setListView();
		return rootView;
	}	
	
	void showKeyboard(Boolean show){
		// getActivity() is used here, so this must only run while the fragment is attached.
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if(!show)
			imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
		else
			imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
	}
	/**
	 * Each call starts its own thread, so scanning the asset folders does not block the UI thread.
	 * The Search button stays disabled until resetSearchBox, and the list view lets go of the
	 * result list, which the thread empties and fills, until setListView hands it back.
	 */
	void startSearch(){
		searchBtn.setEnabled(false);
		lv.setAdapter(null);
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				search();
			}
		});
		t.start();
	}
	void search(){
		// The list is cleared on the worker thread, and startSearch has already detached it from
		// the list view.
		searchDisplayResult.clear();
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				searchText.setEnabled(false);
			}
		});
		// An empty or whitespace-only query skips the walk and goes to the final branch, which
		// shows a prompt.
		if(!searchText.getText().toString().trim().equalsIgnoreCase("")){
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					searchingTv.setVisibility(View.VISIBLE);
					searchingTv.setText("Searching...");
				}
			});
			// The folders are scanned in this order, and the results keep that order.
			String allFolders[] = new String[]{"English Grammar","English Phonetics","English Tenses","fonts","Letter Writing","Parts Of Speech","Spoken English"};
			for(String folder: allFolders){
				recursiveFolderSearch(folder);
			}
			// The label and list changes are posted to the UI thread because this code runs on the
			// worker thread.
			if(searchDisplayResult.size() > 0){
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						resetSearchBox("Search Results");
						setListView();
					}
				});
			}
			else{
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						resetSearchBox("No Results Found");
					}
				});
			}
		}
		else{
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// The list is already empty here, so setListView does nothing and the detached
					// list view stays blank.
					searchDisplayResult.clear();
					setListView();
					resetSearchBox("Please enter a search keyword.");
				}
			});
		}
	}
	void resetSearchBox(final String txt){
		// This posts a further runnable, so when a UI-thread runnable calls it the reset runs in a
		// later turn of the main loop.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				searchingTv.setText(txt);
				searchText.append("");
				searchText.setEnabled(true);
				searchBtn.setEnabled(true);
			}
		});
	}
	// Walks the asset folder tree and collects .html files whose names contain the search text
	void recursiveFolderSearch(String folderName){
		String insideFolder[] = null;
		try {
			// An asset path with no entries under it returns an empty array, and the walk along
			// that branch stops at the else.
			insideFolder = activity.getAssets().list(folderName);
		} catch (IOException ioex) {
			System.out.println("IOEXCE : "+ioex.getMessage());
			return;
		}
		if(insideFolder.length > 0 && insideFolder != null){
			for(int k =0;k<insideFolder.length;k++){
				// Any entry whose name does not end in .html is treated as a folder and walked
				// into.
				if(insideFolder[k].endsWith(".html")){
					// The query is read from the text box again for each entry. The match ignores
					// case and checks the file name only, including its extension; for example
					// "tense" matches "Past Tense.html".
					if(insideFolder[k].toLowerCase().contains(searchText.getText().toString().trim().toLowerCase())){
						String completeFolder = folderName+File.separator+insideFolder[k];
						searchDisplayResult.add(completeFolder);
					}
				}
				else{
					recursiveFolderSearch(folderName+File.separator+insideFolder[k]);
				}
			}
		}
		else{
			return;
		}
	}
	
	/**
	 * Does nothing when the list is empty, so the list view stays as it is: empty after
	 * startSearch.
	 */
	void setListView(){
		if(searchDisplayResult.size() > 0){
			// A new adapter is built each time, but it wraps the same list instance that search
			// fills.
			arrayAdapter = new SearchAdapter(activity, searchDisplayResult);
			lv.setAdapter(arrayAdapter);	
			searchingTv.setText("Search Results");
		}
	}
}
