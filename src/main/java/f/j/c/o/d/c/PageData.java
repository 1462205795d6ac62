package f.j.c.o.d.c;

/**
 * A page of the class's courseware.
 */
public class PageData {

    public int index;
    public String url;
}
