// Stand-in for the YY courseware package reader (com.yy.yycwpack), which no registry serves: one paragraph of a
// courseware package, its time stamp, name, content bytes and lecture path.
package com.yy.yycwpack;

public class WarePara {

    public long ts;
    public String name;
    public int ncontbytes;
    public byte[] content;
    public String lecpath;
}
