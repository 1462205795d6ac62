/*
 * Describes one invite poster with its title, image url and mini program code image url;
 * Serializable lets posters go through Java serialization.
 */
package com.velrono.data.server.invite.entity;

import java.io.Serializable;

public class PosterBean implements Serializable {
    public String miniProgramCodeUrl;
    public String title;
    public String url;

    public String getMiniProgramCodeUrl() {
        return miniProgramCodeUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setMiniProgramCodeUrl(String miniProgramCodeUrl) {
        this.miniProgramCodeUrl = miniProgramCodeUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
