package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ResourceLoader2<T> {
    /**
     * load never returns null and reports failure by throwing IOException.
     */
    @NonNull T load() throws IOException;
    void release();

    /**
     * create builds a loader from a data item of type T, the same type that getType reports.
     */
    public interface LoaderFactory<T> {
        /**
         * 创建指定类型的资源加载器
         * @param data 要加载的数据源，不能为空
         * @return ResourceLoader2<T> 泛型资源加载器实例
         */
        @NonNull ResourceLoader2<T> create(@NonNull T data);

        /**
         * 获取当前对象的数据类型
         * @return Class<T> 返回当前对象所使用的泛型类型类，非空
         */
        @NonNull Class<T> getType();
    }

}
