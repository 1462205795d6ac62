package app.http.state;

/**
 * A chapter row of a list: its name and how many of its questions were solved.
 */
public class BaseChapterItem {

    public String chapterName;
    public int solveCount;

    public BaseChapterItem(String chapterName, int solveCount) {
        this.chapterName = chapterName;
        this.solveCount = solveCount;
    }
}
