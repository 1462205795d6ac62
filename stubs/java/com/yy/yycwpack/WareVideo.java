// Stand-in for the YY courseware package reader (com.yy.yycwpack), which no registry serves: where a package's video
// lies, the file and the byte range.
package com.yy.yycwpack;

public class WareVideo {

    public String pakfile;
    public long pos;
    public long len;
}
