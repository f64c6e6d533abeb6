package unnamed;

import java.util.Arrays;

public final class Result<V> {

    public final V value;

    public final Throwable throwable;

    public Result(V value) {
        this.value = value;
        this.throwable = null;
    }

    public Result(Throwable throwable) {
        this.throwable = throwable;
        this.value = null;
    }

    // All subclasses of java.lang.Object inherit an equals() method from java.lang.Object. The equals() method
    // in java.lang.Object only returns true if the two objects being compared are the exact same object.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof Result))
            return false;

        Result<?> other = (Result<?>)obj;

        // Equal when the values are equal, or when both throwables have the same toString. Two
        // different results that both hold a null value and no throwable compare unequal.
        if(this.value != null && this.value.equals(other.value))
            return true;
        else if(this.throwable != null && other.throwable != null)
            return this.throwable.toString().equals(other.throwable.toString());
        else
            return false;
    }

    // If you `@Override` the equals() method, you should also @Override the hashCode() method.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{value, throwable == null ? null : throwable.toString()});
    }

}
