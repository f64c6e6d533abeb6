package novel.query.condition;

/**
 * 进行比较时所用的运算符。 <br>
 */

public enum CompareOp {
    /**
     * 等于(=)
     */
    EQUAL,
    /**
     * 不等于(!=)
     */
    NOTEQUAL,
    /**
     * 大于(>)
     */
    GREAT,
    /**
     * 大于等于(>=)
     */
    GREATEQUAL,
    /**
     * 小于(<)
     */
    LESS,
    /**
     * 小于等于(<=)
     */
    LESSEQUAL,
    /**
     * 介于(between)
     */
    BETWEEN,
    /**
     * 不介于(not between)
     */
    NOT_BETWEEN,
    /**
     * 在...中(in)
     */
    IN,
    /**
     * 不在...中(not in)
     */
    NOT_IN,
    /**
     * 模糊查询(字符串like)
     */
    LIKE,
    /**
     * 模糊查询(字符串not like)
     */
    NOT_LIKE,

    /**
     * 是空置(is null)
     */
    IS_NULL,
    /**
     * 非空置(is not null)
     */
    IS_NOT_NULL,
}
