package com.lorlanex.android.apps.ui.interestexam.entity;

import java.util.Objects;

/**
 * A category the user picked as an interest, as saved in PreferenceStore; two entries with one id are equal.
 */
public class IntentCategory {

    public Integer id;
    public String name;
    public String alias;

    public IntentCategory(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntentCategory && Objects.equals(id, ((IntentCategory) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
