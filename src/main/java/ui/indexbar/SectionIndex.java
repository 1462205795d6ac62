/*
 * Maps between the letters of a catalog index bar, section numbers and list positions for a given
 * CatalogItem list.
 */
package ui.indexbar;

import app.account.catalog.CatalogItem;

import java.util.ArrayList;

public interface SectionIndex {

    int getPositionForLetter(String letter);

    String getLetterForSection(int section);

    void setSections(ArrayList<CatalogItem> catalogList);

    int getSectionForPosition(int position);

}
