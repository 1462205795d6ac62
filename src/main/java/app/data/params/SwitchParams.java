/*
 * Adds to the inherited parameter map a single public enum field, set by the constructor, which
 * may be null.
 */
package app.data.params;

/**
 * 二级分类切换类型参数
 */
public class SwitchParams extends ParamBag {
    public enum SwitchType {
        SWITCH_SECONDCATEGORY,
    }

    public SwitchType category;

    public SwitchParams(SwitchType category) {
        this.category = category;
    }
}
