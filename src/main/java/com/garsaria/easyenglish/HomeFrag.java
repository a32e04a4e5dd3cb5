/*
 * Shows the home grid of topic tiles and routes each tap by its position in the list. onCreateView
 * sets the title and inflates home_page. addHomeList builds eleven HomeObject tiles, binds them to
 * the GridView through HomeAdapter, and installs a click listener. That listener opens SubList for
 * the reading topics, opens PracticeList with a mode and question type for the four question
 * tiles, and opens the app listing otherwise. The listener matches on index only, so the tile
 * order and the branch order must stay in step.
 */
package com.garsaria.easyenglish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garsaria.adapters.HomeAdapter;
import com.garsaria.commons.Common;
import com.garsaria.dialogs.Utils;
import com.garsaria.objects.HomeObject;
import com.garsaria.practice.PracticeList;

import java.util.ArrayList;

public class HomeFrag extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Common.setTitle(getActivity(), getString(R.string.app_title));
		View rootView = inflater.inflate(R.layout.home_page, container, false);
		addHomeList(rootView);
		return rootView;
	}
	void addHomeList(View view)
	{
		// Tile order fixes the click positions below, so adding, removing or moving a tile shifts
		// the action of every later tile.
		final ArrayList<HomeObject> list_data = new ArrayList<HomeObject>();
		// Tile labels embed <br /> markup to break the text across lines.
		HomeObject h=new HomeObject(R.drawable.parts_of_speech,"Parts Of<br />Speech",getString(R.string.parts_of_speech));
		list_data.add(h);
		// The grammar tile carries a null third argument; its click branch supplies the folder
		// from R.string.english_grammar, so the tile value is never read.
		HomeObject h1=new HomeObject(R.drawable.more_grammar,"English <br />Grammar",null);
		list_data.add(h1);
		HomeObject h2=new HomeObject(R.drawable.more_grammar,"English<br />Tenses",getActivity().getString(R.string.english_tenses));
		list_data.add(h2);
		HomeObject h_3=new HomeObject(R.drawable.spoken_english,"Spoken<br />English",getString(R.string.spoken_english));
		list_data.add(h_3);
		HomeObject h3=new HomeObject(R.drawable.letter_writing,"Letter<br />Writing",getString(R.string.letter_writing));
		list_data.add(h3);
		HomeObject h4=new HomeObject(R.drawable.english_phonetics,"English<br />Phonetics",getString(R.string.english_phonetics));
		list_data.add(h4);
		// The practice and test tiles for the same question kind share a directory; only the Mode
		// sent on click tells them apart.
		HomeObject h6=new HomeObject(R.drawable.practice,"Choice<br />Questions <br />Practice",getString(R.string.practice));
		list_data.add(h6);
		HomeObject h7=new HomeObject(R.drawable.exam,"Choice<br />Questions <br />Test",getString(R.string.practice));
		list_data.add(h7);
		HomeObject h8=new HomeObject(R.drawable.practice,getString(R.string.fill_up_practice),getString(R.string.practice_fill_up));
		list_data.add(h8);
		HomeObject h9=new HomeObject(R.drawable.exam,getActivity().getString(R.string.fill_up_br_test),getString(R.string.practice_fill_up));
		list_data.add(h9);
		// This eleventh tile sits at index 10, which no numbered branch handles, so it falls to
		// the final else.
		HomeObject h5=new HomeObject(R.drawable.icon_apps,"Our Other<br /> Apps",getString(R.string.our_other_free_apps));
		list_data.add(h5);
		GridView grid=(GridView)view.findViewById(R.id.grid);
		grid.setVisibility(View.VISIBLE);
		HomeAdapter adapter=new HomeAdapter(getActivity(), list_data,true);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// path starts as the tapped tile's directory. Branches 0 to 5 replace it with a
				// string resource, while branches 6 to 9 pass it on unchanged.
				String path=list_data.get(position).getDirectory();
				// Positions 0 to 5 all open SubList; they differ only in the folder name, and the
				// tag is null.
				if(position==0)
				{
					path=getString(R.string.parts_of_speech);
					Fragment frag=new SubList();
					Bundle bun=new Bundle();
        			bun.putString("folder_name",path);
        			Common.addFragment(getActivity(), frag, bun, null);
				}
				else if(position==1)
				{
					path=getString(R.string.english_grammar);
					Fragment frag=new SubList();
					Bundle bun=new Bundle();
        			bun.putString("folder_name",path);
        			Common.addFragment(getActivity(), frag, bun, null);
				}
				else if(position==2)
				{
					Fragment frag=new SubList();
					path=getString(R.string.english_tenses);
					Bundle bun=new Bundle();
        			bun.putString("folder_name",path);
        			Common.addFragment(getActivity(), frag, bun, null);
				}
				else if(position==3)
				{
					Fragment frag=new SubList();
					path=getString(R.string.spoken_english);
					Bundle bun=new Bundle();
        			bun.putString("folder_name",path);
        			Common.addFragment(getActivity(), frag, bun, null);
				}
				else if(position==4)
				{
					Fragment frag=new SubList();
					path=getString(R.string.letter_writing);
					Bundle bun=new Bundle();
        			bun.putString("folder_name",path);
        			Common.addFragment(getActivity(), frag, bun,null);
				}
				else if(position==5)
				{
					Fragment frag=new SubList();
					path=getString(R.string.english_phonetics);
					Bundle bun=new Bundle();
        			bun.putString("folder_name",path);
        			Common.addFragment(getActivity(), frag, bun, null);
				}
				
				else if (position == 6) {
					Fragment frag=new PracticeList();
					Bundle bun=new Bundle();
        			bun.putString("folder_name",path);
        			// Mode is sent as a string: "1" for the practice tiles at 6 and 8, "2" for the
        			// test tiles at 7 and 9.
        			bun.putString("Mode", String.valueOf(1));
        			// type selects the question kind: CHOICE for positions 6 and 7, FILL_UP for 8
        			// and 9.
        			bun.putString("type","CHOICE");
        			Common.addFragment(getActivity(), frag, bun, null);
				} else if (position == 7) {
					Fragment frag=new PracticeList();
					Bundle bun=new Bundle();
        			bun.putString("folder_name",path);
        			bun.putString("Mode", String.valueOf(2));
        			bun.putString("type","CHOICE");
        			Common.addFragment(getActivity(), frag, bun, null);
				}
				else if (position == 8) {
					Fragment frag=new PracticeList();
					Bundle bun=new Bundle();
        			bun.putString("folder_name",path);
        			bun.putString("Mode", String.valueOf(1));
        			bun.putString("type","FILL_UP");
        			Common.addFragment(getActivity(), frag, bun, null);
				}
				else if (position == 9) {
					Fragment frag=new PracticeList();
					Bundle bun=new Bundle();
        			bun.putString("folder_name",path);
        			bun.putString("Mode", String.valueOf(2));
        			bun.putString("type","FILL_UP");
        			Common.addFragment(getActivity(), frag, bun, null);
				}
				else
				{
					// Reached by index 10 and by any position not matched above.
					Utils.goToAllAppPage(getActivity());
				}
			}
		});
	}
}
