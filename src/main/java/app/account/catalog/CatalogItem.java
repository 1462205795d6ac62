/*
 * Mutable holder of a display name and the index letter that the catalog groups, sorts and heads
 * rows by. Both fields are public and start as null.
 */
package app.account.catalog;

public class CatalogItem {

    public String name;
    public String letter;

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

}
