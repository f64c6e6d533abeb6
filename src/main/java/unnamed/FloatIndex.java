/*
 * Contract for VariableKey entries, each paired with a float. Entries can be read by key or by
 * index, and changed by put, add, addRow, remove, scale, invert or clear.
 */
package unnamed;

public interface FloatIndex {

    public float get(VariableKey value);
    public float addRow(ValueRow value, boolean useFloors);
    public float remove(VariableKey value, boolean recursive);
    public float valueAt(int index);
    public int size();
    public void scale(float value);
    public void put(VariableKey object, float value);
    public void add(VariableKey object, float value, boolean eraseNonIndexable);
    public boolean contains(VariableKey entity);
    public VariableKey variableAt(int index);
    public void invert();
    public void clear();

}
