/*
 * Builds a fixed, hard-coded list of CatalogItems grouped under the letters A, B, C, D and M in
 * that order. Names such as "admin", "did" and "my" repeat to fill out the list. The items are
 * appended already grouped and in letter order, so CatalogAdapter's first-match search puts one
 * header at the top of each group without any sorting. Sorting with CatalogComparator would not
 * change this order, since equal letters compare as 0 and List sorting is stable.
 */
package app.account.catalog.sort;

import app.account.catalog.CatalogItem;

import java.util.ArrayList;

public class CatalogData {
    /**
     * Creates a new list and new items on each call, so callers may change the result without
     * affecting later calls.
     */
    public static ArrayList<CatalogItem> createItems() {
        ArrayList<CatalogItem> items = new ArrayList<>();
        CatalogItem item;
        ArrayList<CatalogItem> items2 = new ArrayList<>();
        // One variable is reused for every entry. A fresh CatalogItem must be created before each
        // pair of setters, because the list holds references, and setting fields on an object that
        // was already added would change that entry. The A group that starts here adds eight
        // entries, at indices 0 to 7.
        item = new CatalogItem();
        item.setName("a");
        item.setLetter("A");
        items.add(item);
        item = new CatalogItem();
        item.setName("admin");
        item.setLetter("A");
        items.add(item);
        item = new CatalogItem();
        item.setName("ago");
        item.setLetter("A");
        items.add(item);
        item = new CatalogItem();
        item.setName("admin");
        item.setLetter("A");
        items.add(item);
        item = new CatalogItem();
        item.setName("ago");
        item.setLetter("A");
        items.add(item);
        item = new CatalogItem();
        item.setName("admin");
        item.setLetter("A");
        items.add(item);
        item = new CatalogItem();
        item.setName("ago");
        item.setLetter("A");
        items.add(item);
        item = new CatalogItem();
        item.setName("at");
        item.setLetter("A");
        items.add(item);
        // The first B entry follows the last A entry directly, so it lands at index 8. That is
        // where the adapter finds the first B and shows its header.
        item = new CatalogItem();
        item.setName("but");
        item.setLetter("B");
        items.add(item);
        item = new CatalogItem();
        item.setName("buy");
        item.setLetter("B");
        items.add(item);
        item = new CatalogItem();
        item.setName("bule");
        item.setLetter("B");
        items.add(item);
        item = new CatalogItem();
        item.setName("between");
        item.setLetter("B");
        item = new CatalogItem();
        item.setName("bule");
        item.setLetter("B");
        items.add(item);
        item = new CatalogItem();
        item.setName("between");
        item.setLetter("B");
        item = new CatalogItem();
        item.setName("bule");
        item.setLetter("B");
        items.add(item);
        item = new CatalogItem();
        item.setName("cell");
        item.setLetter("C");
        item = new CatalogItem();
        item.setName("cell");
        item.setLetter("C");
        items.add(item);
        item = new CatalogItem();
        item.setName("cell");
        item.setLetter("C");
        item = new CatalogItem();
        item.setName("cell");
        item.setLetter("C");
        items.add(item);
        item = new CatalogItem();
        item.setName("cell");
        item.setLetter("C");
        item = new CatalogItem();
        item.setName("cell");
        item.setLetter("C");
        items.add(item);
        // The D group adds seven identical "did" rows. Only the first of them shows the D header.
        item = new CatalogItem();
        item.setName("did");
        item.setLetter("D");
        items.add(item);
        item = new CatalogItem();
        item.setName("did");
        item.setLetter("D");
        items.add(item);
        item = new CatalogItem();
        item.setName("did");
        item.setLetter("D");
        items.add(item);
        item = new CatalogItem();
        item.setName("did");
        item.setLetter("D");
        items.add(item);
        item = new CatalogItem();
        item.setName("did");
        item.setLetter("D");
        items.add(item);
        item = new CatalogItem();
        item.setName("did");
        item.setLetter("D");
        items.add(item);
        item = new CatalogItem();
        item.setName("did");
        item.setLetter("D");
        items.add(item);
        // M closes the list with eleven identical "my" rows. Duplicate names are kept because
        // neither this builder nor the adapter removes them.
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        item = new CatalogItem();
        item.setName("my");
        item.setLetter("M");
        items.add(item);
        // The order of the appends is the display order the adapter uses, since the adapter shows
        // rows in list order.
        return items;
    }
}
