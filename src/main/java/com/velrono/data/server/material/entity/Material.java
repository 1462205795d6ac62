/*
 * Material record for the data center, built on DialogButton, whose identity is its id together
 * with the name it inherits.
 */
package com.velrono.data.server.material.entity;

import app.http.state.DialogButton;

import java.util.Objects;

/**
 * 资料中心资料实体类
 */
public class Material extends DialogButton {
    public int id;//主键
    public int category_id; //类别ID
    public int year; //年份
    public int first_category;//一级分类
    public int second_category;//二级分类

    public int create_by;//创建者
    public long create_date;//创建时间
    public int update_by;//更新者
    public long update_date;//更新时间
    public String del_flag;//删除标记
    public boolean is_new_record; //是否新增资料

    /**
     * Equality needs the exact Material class, so an instance of a subclass is never equal to a
     * Material. Both id and getName() must match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && obj.getClass() == Material.class) {
            Material other = (Material) obj;
            if (id != other.id) {
                return false;
            }
            return getName().equals(other.getName());
        }
        return false;
    }

    /**
     * Hashes the same two values that equals compares, so equal objects get the same hash code, as
     * hash-based collections require.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, getName());
    }
}
