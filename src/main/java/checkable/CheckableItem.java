/*
 * Implementers own the checked flag, which setChecked updates in place.
 */
package checkable;

/**
 * 可勾选的条目：单选、多选列表中的一行，带 id、显示文字和勾选状态。
 */
public interface CheckableItem {

    String getId();

    String getDesc();

    boolean isChecked();

    void setChecked(boolean checked);
}
