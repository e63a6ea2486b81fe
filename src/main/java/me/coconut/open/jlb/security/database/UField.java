package me.coconut.open.jlb.security.database;

/**
 * 表示一个特定项目。
 * @param <E> 类型
 */
public class UField<E> {

    /**
     * 项目名称
     */
    private String name;

    /**
     * 项目值
     */
    private E value;

    /**
     * 为项目设定新名称。
     * @param name 新名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取项目值。
     * @return 项目值
     */
    public E getValue() {
        return value;
    }

    /**
     * 获取项目名称。
     * @return 项目名称
     */
    public String getName() {
        return name;
    }

    /**
     * 创建新项目
     * @param name 名称
     * @param value 值
     */
    public UField(String name, E value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 设置新值
     * @param value 新值
     */
    public void setValue(E value) {
        this.value = value;
    }
}
