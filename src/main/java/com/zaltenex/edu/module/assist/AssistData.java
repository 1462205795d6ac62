/*
 * Holds a teaching assistant's display details for the class: name, chat account number, QR code
 * image URL, title, description and sale-icon text. It exposes them through getters only, and
 * nothing in it assigns the fields.
 */
package com.zaltenex.edu.module.assist;

/**
 * The teaching assistant the class invites the user to add on WeChat.
 */
public class AssistData {

    private String name;
    private String webchatNo;
    private String webchatQrcodeUrl;
    private String title;
    private String description;
    private String saleIconDescription;

    public String getName() {
        return name;
    }

    public String getWebchatNo() {
        return webchatNo;
    }

    public String getWebchatQrcodeUrl() {
        return webchatQrcodeUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSaleIconDescription() {
        return saleIconDescription;
    }
}
