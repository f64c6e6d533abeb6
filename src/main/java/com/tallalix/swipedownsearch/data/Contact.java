/*
 * Plain holder for one contact's name, phone number, phone id and icon drawable.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

public class Contact {
    private String contactName;
    private String phoneNumber;
    private String phoneid;
    private Drawable icon;
    
    /**
     * Fills the three text fields from the arguments. The icon starts null and must be supplied
     * later through setIcon.
     */
    public Contact(String contactName, String phoneNumber, String phoneid) {
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.phoneid = phoneid;
        this.icon = null;
    }

	public String getPhoneid() {
		return phoneid;
	}

	public void setPhoneid(String phoneid) {
		this.phoneid = phoneid;
	}


    /**
     * Leaves every field null, for callers that fill the contact through the setters.
     */
    public Contact() {
    }
    
    public String getContactName() {
        return contactName;
    }
    
    public Drawable getIcon() {
        return icon;
    }
    
    public String getPhoneNumber() {
        return phoneNumber;
    }
    
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
    
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
    
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
