/*
 * Data holder for an exam category that extends DialogButton and keeps its tree position (level,
 * parent_id, parent_ids) and sort order. Equality and hashing are defined over the id plus the
 * name inherited from DialogButton, so instances can be keyed in sets and maps.
 */
package com.velrono.data.server.faq.entity;

import app.http.state.DialogButton;

import java.util.Objects;

public class FAQExamCategory extends DialogButton {
    public long create_date;
    public long update_date;
    public String description;
    public String del_flag;
    public String parent_ids;

    public boolean is_new_record;
    public int id;
    public int level;
    public int sort;
    public int parent_id;


    /**
     * The exact-class check means a subclass instance never equals a FAQExamCategory. Beyond that,
     * two objects match only when both id and the inherited getName() agree.
     */
    @Override
    public boolean equals(Object o) {
        //如果是同一个内存地址，则直接相等
        if (this == o) return true;
        //如果是空，或者不是同一个类型的对象，直接返回false
        if (o == null || FAQExamCategory.class != o.getClass()) return false;

        //两个对象为同一个类型，进行强制转化，判断里面的属性值是否相等；
        FAQExamCategory that = (FAQExamCategory) o;

        if (id != that.id) return false;
        return getName().equals(that.getName());
    }

    /**
     * Hashes the same two values that equals compares, so equal objects always produce equal
     * hashes in HashMap and HashSet.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, getName());
    }
}
