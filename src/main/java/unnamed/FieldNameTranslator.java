package unnamed;

import java.lang.reflect.Field;

/**
 * 将给定的{@code java.lang.reflect.Field}转换为用于序列化和反序列化的字符串名称.
 */
public interface FieldNameTranslator{

    /**
     * Translates the given field to a string field name.
     * 将给定字段转换成字符串字段名称.
     * @param field Field reference.
     * Field引用.
     * @return String field name.
     * 字符串字段名称
     */
    String translate(Field field);

}
