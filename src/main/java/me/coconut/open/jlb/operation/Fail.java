package me.coconut.open.jlb.operation;

/**
 * 错误抛出类。继承自Throwable。
 */
public class Fail extends Throwable {

    /**
     * 创建异常
     * @param info 异常的信息
     */
    public Fail(String info) {
        super(info);
    }
}
