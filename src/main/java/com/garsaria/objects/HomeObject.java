package com.garsaria.objects;

/**
 * One tile of the home grid or one entry of the slider menu: an image, a label (may hold HTML
 * such as <br />) and the asset folder the tile opens, or null.
 */
public class HomeObject {

	int image;
	String title;
	String directory;

	public HomeObject(int image, String title, String directory) {
		this.image = image;
		this.title = title;
		this.directory = directory;
	}

	public int getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getDirectory() {
		return directory;
	}
}
