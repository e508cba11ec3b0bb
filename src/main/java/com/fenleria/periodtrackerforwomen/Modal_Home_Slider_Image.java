/*
 * Serializable holder for one slider entry: a Date plus five strings. Values are set together
 * through the six-argument constructor or one at a time through the setters. No field is validated
 * or derived from another.
 */
package com.fenleria.periodtrackerforwomen;

import java.io.Serializable;
import java.util.Date;

public class Modal_Home_Slider_Image implements Serializable {
	/**
	 * The only non-String field. It holds the caller's Date reference, so changing that Date after
	 * passing it in also changes the value stored here.
	 */
	private Date name;
	private String title1;
	private String title2;
	private String img_select;
	private String title3;
	private String Is_period;

	public Modal_Home_Slider_Image() {
		super();
	}

	public Modal_Home_Slider_Image(Date name, String title1, String title2, String img_select, String title3, String Is_period) {
		super();
		this.name = name;
		this.title1 = title1;
		this.title2 = title2;
		this.img_select = img_select;
		this.title3 = title3;
		this.Is_period = Is_period;
	}

	public Date getName() {
		return name;
	}

	public void setName(Date name) {
		this.name = name;
	}

	public String gettitle1() {
		return title1;
	}

	public void settitle1(String title1) {
		this.title1 = title1;
	}

	public String gettitle2() {
		return title2;
	}

	public void settitle2(String title2) {
		this.title2 = title2;
	}

	public String getimg_select() {
		return img_select;
	}

	public void setimg_select(String img_select) {
		this.img_select = img_select;
	}

	public String gettitle3() {
		return title3;
	}

	public void settitle3(String title3) {
		this.title3 = title3;
	}

	public String getIs_period() {
		return Is_period;
	}

	public void setIs_period(String Is_period) {
		this.Is_period = Is_period;
	}

}
