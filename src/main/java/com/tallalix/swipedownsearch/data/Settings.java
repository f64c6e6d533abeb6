/*
 * Holds one settings entry: a display name, a TnSuggestionConfig value and an icon drawable. All
 * three start null and change only through the setters, with no checks between them.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

import unnamed.TnSuggestionConfig;

public class Settings {

    private String settingName;	
    private TnSuggestionConfig tn_suggestion; 
    private Drawable icon;
    
    public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getSettingName() {
        return settingName;
    }

    public TnSuggestionConfig getTn_suggestion() {
        return tn_suggestion;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public void setTn_suggestion(TnSuggestionConfig tn_suggestion) {
        this.tn_suggestion = tn_suggestion;
    }
}
