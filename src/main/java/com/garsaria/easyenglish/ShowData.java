/*
 * Shows one asset HTML file in a WebView, with the page title set from the file name. setData
 * wraps the file contents in a font tag built from the stored size and face, and writes defaults
 * back to preferences when they are unset. The asset path comes from the "folder_name" argument,
 * which SearchResults and SubList supply.
 */
package com.garsaria.easyenglish;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garsaria.commons.Common;

public class ShowData extends Fragment {

	Common c ;
	String selected_file = "";
	String folder = "";
	String fontSize;
	Boolean finish = false;
	
    public ShowData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	getActivity().supportInvalidateOptionsMenu();
    	System.out.println("COUNT : "+getActivity().getSupportFragmentManager().getBackStackEntryCount());
        WebView webview = new WebView(getActivity());
        ((HomePage) getActivity()).showAdMobInterstitials(45,50000);
        c = new Common(getActivity());
        // getArguments() must be non-null; if the key is missing, selected_file stays empty.
        String param = getArguments().getString("folder_name");
        if(param != null)
        	selected_file = param;
        String p[] = selected_file.split("/");
        // For example, "English Tenses/Past.html" gives the title "Past".
        String title = p[p.length-1].replace(".html", "");
        Common.setTitle(getActivity(), title);
        setData(webview);
        return webview;
    }
    void setData(WebView webview){
    	Common c = new Common(getActivity());
    	int curFontSize = Integer.parseInt(Common.getFromPref(getActivity().getString(R.string.fontsize)));
    	// A stored size of 0 or less counts as unset, and it is replaced with 3 and saved.
    	if(curFontSize <= 0 ){
    		curFontSize = 3;
    		c.saveToPreferences(getActivity().getString(R.string.fontsize), curFontSize+"");
    	}
    	// For example, size 3 gives "3px", which goes into the size attribute of the font tag.
    	String selectedFont = curFontSize+"px";
    	String selectedFontName = Common.getFromPref(getActivity().getString(R.string.fontname));
    	// The value "0" is treated as no face chosen.
    	if(selectedFontName.equalsIgnoreCase("0")){
    		selectedFontName = "Times New Roman";
    		c.saveToPreferences(getActivity().getString(R.string.fontname), selectedFontName);
    	}
    	String data = c.readFile(selected_file);
    	data = "<body bgcolor='#FFF'><font size='"+selectedFont+"' face='"+selectedFontName+"' color='#000'>"+ data+"</font></body>";
    	
        // The file's own asset path is the base URL, so relative links and images resolve inside
        // its asset folder.
        webview.loadDataWithBaseURL("file:///android_asset/"+selected_file, data, "text/html", "utf-8",null);
       
        WebSettings webSettings = webview.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
    }
}
