/*
 * Orders CatalogItems by letter. "@" comes before every other letter, "#" comes after every other
 * letter, and all other letters follow String.compareTo order.
 */
package app.account.catalog.sort;

import app.account.catalog.CatalogItem;

import java.util.Comparator;

/**
 * 将catalogItem数据根据字母进行排序
 */

public class CatalogComparator implements Comparator<CatalogItem> {

    @Override
    public int compare(CatalogItem a, CatalogItem b) {

        if(a.getLetter().equals(b.getLetter())){
            return 0;
        }
        // Equal letters were already handled, so "@" against "B" gives -1 and "#" against "B"
        // gives 1. A null letter throws.
        if(a.getLetter().equals("@")||b.getLetter().equals("#")){
            return -1;
        }else if(a.getLetter().equals("#")||b.getLetter().equals("@")){
            return 1;
        }else{
            return a.getLetter().compareTo(b.getLetter());
        }

    }

}
