/*
 * Lists the entries of one asset folder in a grid, with ".html" removed from the labels, and opens
 * a tapped entry as a new fragment. A .txt or .html entry opens ShowData, and any other entry
 * opens another SubList one level down. Inside any path containing "Practice", every entry opens a
 * SubList. Each level is added through Common.addFragment, with the full asset path passed as
 * "folder_name".
 */
package com.garsaria.easyenglish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.garsaria.adapters.ListAdapter;
import com.garsaria.commons.Common;

import java.util.ArrayList;

public class SubList extends Fragment {

	Common common;
	String folder_array[] = new String[0];
	String selected_folder = "";
	String Mode = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().supportInvalidateOptionsMenu();
		View rootView = inflater.inflate(R.layout.section1, container, false);
		common = new Common(getActivity());

		String param = getArguments().getString("folder_name");
		if(param != null)
			selected_folder = param;
		Mode = getArguments().getString("Mode");
		
		String p[] = selected_folder.split("/");
		// The title is the last path segment; for a top-level folder, that is the whole name.
		Common.setTitle(getActivity(), p[p.length-1].replace(".html", ""));
		
		folder_array = common.getFiles(selected_folder);
		ArrayList<String> list_data = new ArrayList<String>();
		// The labels stay parallel to folder_array, so a grid position indexes both of them.
		for (int i = 0; i < folder_array.length; i++) {
			list_data.add(folder_array[i].replace(".html", ""));
		}

		final GridView grid = (GridView) rootView.findViewById(R.id.grid);
		ArrayAdapter<String> adapter = new ListAdapter(getActivity(), list_data, false);
		grid.setAdapter(adapter);

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String path = selected_folder + "/" + folder_array[position];
					// The check runs on the whole path, so even .html files under a folder named
					// Practice open a SubList instead of ShowData.
					if (!path.contains("Practice")) {
						if (folder_array[position].endsWith(".txt") || folder_array[position].endsWith(".html")) {
							Fragment sh = new ShowData();
							Bundle args  = new Bundle();
							args.putString("folder_name", path);
							Common.addFragment(getActivity(), sh, args, null);
						} else {
							Fragment sub = new SubList();
							Bundle args  = new Bundle();
							args.putString("folder_name", path);
							Common.addFragment(getActivity(), sub, args, null);
						}
					}
					else{
						Fragment sub = new SubList();
						Bundle args  = new Bundle();
						args.putString("folder_name", path);
						Common.addFragment(getActivity(), sub, args, null);
					}
				}
			});
		return rootView;
	}
}
