/*
 * Lists the quiz files in an asset folder as a grid and opens the one tapped. The folder comes
 * from the "folder_name" argument, and each entry is shown without ".html". "Mode" sets the title
 * and the adapter's practice flag and is passed on unchanged. "type" picks PracticeFillUp for
 * "FILL_UP" and PracticeGrammar for any other value.
 */
package com.garsaria.practice;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;

import com.garsaria.adapters.ScoreListAdapter;
import com.garsaria.commons.Common;
import com.garsaria.commons.GlobalClass;
import com.garsaria.easyenglish.R;

import java.io.IOException;
import java.util.ArrayList;

public class PracticeList extends Fragment {
	Common commonHelper;
	GridView grid;
	String[] folder_array = {};
	ArrayList<String> list_data = new ArrayList<String>();
	int flag = 0;
	String title, type;
	String selected_button = "", selected_folder = "", file_data = "",
			file_title = "", selected_title = "", Mode = "";
	ImageButton fav, gallery;
	Boolean practiceMode = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		flag = 0;
		list_data = new ArrayList<String>();
		selected_button = "";
		selected_folder = "";
		practiceMode = false;
		Mode = "";
		// This list is not a quiz itself, so the global practice flag is cleared here.
		GlobalClass.IN_PRACTICE = false;

		View rootView = inflater.inflate(R.layout.section1, container, false);
		getActivity().supportInvalidateOptionsMenu();
		commonHelper = new Common(getActivity());
		Common.setTitle(getActivity(), "Practice Excercises");

		final String param = getArguments().getString("folder_name");
		if (param != null) {
			selected_folder = param;
		}

		Mode = getArguments().getString("Mode");
		if (Mode != null) {
			if (Mode.equalsIgnoreCase("1")) {
				Common.setTitle(getActivity(), "Practice Grammar");
				practiceMode = true;
			} else {
				Common.setTitle(getActivity(), "Take a Test");
				practiceMode = false;
			}
		}

		type = getArguments().getString("type");

		AssetManager mngr_spinner = getActivity().getAssets();

		try {
			// On IOException folder_array stays empty and the grid shows nothing.
			folder_array = mngr_spinner.list(selected_folder);
			for (int i = 0; i < folder_array.length; i++) {
				list_data.add(folder_array[i].replace(".html", ""));
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		grid = (GridView) rootView.findViewById(R.id.grid);
		grid.setVisibility(View.VISIBLE);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					final int position, long id) {
				// Uses folder_array rather than list_data so the path keeps the ".html" name; both
				// are filled in the same order, so positions match.
				String path = selected_folder + "/" + folder_array[position];
				Fragment fragment = new PracticeFillUp();

				if (!type.equalsIgnoreCase("FILL_UP"))
					fragment = new PracticeGrammar();

				Bundle args = new Bundle();
				args.putString("folder_name", path);
				args.putString("Mode", Mode);
				Common.addFragment(getActivity(), fragment, args, "PRAC_FRAG");
			}
		});

		ArrayAdapter<String> adapter = new ScoreListAdapter(getActivity(),
				list_data, true, practiceMode, selected_folder);
		grid.setAdapter(adapter);
		return rootView;
	}

}
