/*
 * Plain data holder for one FAQ category node that extends DialogButton; it has no logic, and
 * every field is public and written directly by whatever fills it, with codes such as type,
 * is_display and del_flag kept as raw values.
 */
package com.velrono.data.server.faq.entity;

import app.http.state.DialogButton;

public class FAQCategory extends DialogButton {

    public int id;
    public String ip;
    public int level;
    public int sch_id; //学校ID
    public int type;//节点类型; 0=二级节点(作业名称), 1=三级节点(作业章节)
    public String alias;//别名 支持特殊符号 ~!@#$% ^&*()-_.+[]{}|\/""<>？， 。；：`' ……
    public String parent_ids;
    public String pass_ratio;// 辅导通过率
    public String sign_up_url;//报名连接,若为空则各业务线各自处理
    public long create_date;
    public long update_date;
    public int is_display; // 0:不展示, 1:展示
    public int sort;
    public String description;
    public String del_flag; // 0:正常, 1：删除
    public boolean is_new_record;
    public int update_by;
    public int create_by;
    public int parent_id;
}
