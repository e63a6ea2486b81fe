/*
 * Holds a set of named UField items in a Group, filled once from the constructor's arguments, and
 * finds an item by scanning them in order and comparing names.
 */
package me.coconut.open.jlb.security.database;

import java.util.Iterator;

import me.coconut.open.jlb.chain.Group;

/**
 * 用户独特ID，用于匹配不同信息或限定访问等等。
 */
public class UserUPID {

    private Group<UField> fields = new Group<>();

    /**
     * 通过项目创建UPID
     * @param fields 项目
     */
    public UserUPID(UField... fields) {
        this.fields = new Group<>();

        for (UField field : fields) {
            this.fields.add(field);
        }
    }

    /**
     * 从UPID获取项目
     * @param name 项目名称
     * @return 项目，未搜索到返回null
     */
    public UField getField(String name) {
        Iterator iterator = fields.iterator();
        while (iterator.hasNext()) {
            UField field = (UField) iterator.next();
            // With duplicate names the earliest added field is returned; a field whose name is
            // null makes this call throw.
            if (field.getName().equals(name)) {
                return field;
            }
        }

        return null;
    }
}
