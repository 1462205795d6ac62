package com.velrono.data.server.interactivelesson.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏相关
 */

public class InteractiveGameInfo implements Parcelable {

    @SerializedName("game_id")
    public int gameId;
    public String name;
    public int type;
    @SerializedName("audio_url")
    public String audioUrl;
    /**
     * Mapped from the JSON key "material", not from the field name.
     */
    @SerializedName("material")
    public List<GameMaterial> materialList;

    /**
     * A no-argument constructor for code that builds the object directly rather than from a
     * Parcel.
     */
    public InteractiveGameInfo() {

    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getGameId() {
        return gameId;
    }

    public List<GameMaterial> getMaterialList() {
        return materialList;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setMaterialList(List<GameMaterial> materialList) {
        this.materialList = materialList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is gameId, name, type, audioUrl, materialList. The Parcel constructor reads
        // in the same order.
        dest.writeInt(gameId);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(audioUrl);
        // A null materialList is written so that reading it back gives null.
        dest.writeTypedList(materialList);
    }

    /**
     * Read order must match writeToParcel exactly. A mismatch shifts every later value.
     */
    public InteractiveGameInfo(Parcel in) {
        gameId = in.readInt();
        name = in.readString();
        type = in.readInt();
        audioUrl = in.readString();
        materialList = in.createTypedArrayList(GameMaterial.CREATOR);
    }

    public static final Creator<InteractiveGameInfo> CREATOR = new Creator<InteractiveGameInfo>() {
        @Override
        public InteractiveGameInfo createFromParcel(Parcel source) {
            return new InteractiveGameInfo(source);
        }

        @Override
        public InteractiveGameInfo[] newArray(int size) {
            return new InteractiveGameInfo[size];
        }
    };

    public static class GameMaterial implements Parcelable {
        public int type;
        public String url;
        public String title;

        /**
         * Read order is type, url, title, matching writeToParcel.
         */
        public GameMaterial(Parcel in) {
            type = in.readInt();
            url = in.readString();
            title = in.readString();
        }

        public GameMaterial() {

        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public static final Creator<GameMaterial> CREATOR = new Creator<GameMaterial>() {
            @Override
            public GameMaterial createFromParcel(Parcel in) {
                return new GameMaterial(in);
            }

            @Override
            public GameMaterial[] newArray(int size) {
                return new GameMaterial[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(url);
            dest.writeString(title);
        }
    }
}
