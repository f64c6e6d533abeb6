/*
 * Builds a SQL WHERE fragment with ? placeholders and collects the matching argument strings in
 * order. The constructor writes one column comparison chosen by the operator's ordinal, and()
 * nests another clause in parentheses after AND and appends its arguments, and toArgs hands the
 * arguments over as an array in placeholder order.
 */
package unnamed;

import android.content.ContentValues;

import java.util.Arrays;
import java.util.Vector;

import novel.query.condition.CompareOp;

public class SqlWhereClause {

    public Vector<String> args;
    public ContentValues values;

    public StringBuilder builder = new StringBuilder();

    public SqlWhereClause(String col, CompareOp op, String... targetValues) {
        String selection;
        builder.append(col);
        // 按比较运算符的序号拼接占位符
        switch (op.ordinal()) {
            case 0:
                selection = " = ?";
                break;
            case 1:
                selection = " != ?";
                break;
            case 2:
                selection = " > ?";
                break;
            case 3:
                selection = " >= ?";
                break;
            case 4:
                selection = " < ?";
                break;
            case 5:
                selection = " <= ?";
                break;
            case 6:
                selection = " BETWEEN ? AND ?";
                break;
            case 7:
                selection = " NOT BETWEEN ? AND ?";
                break;
            case 8:
                // One placeholder per value: three values give " IN (?, ?, ?)", none gives " IN
                // ()".
                selection = " IN" + inPlaceholders(targetValues.length);
                break;
            case 9:
                selection = " NOT IN" + inPlaceholders(targetValues.length);
                break;
            case 10:
                selection = " LIKE ?";
                break;
            case 11:
                selection = " NOT LIKE ?";
                break;
            case 12:
                selection = " IS NULL";
                break;
            case 13:
                selection = " IS NOT NULL";
                break;
            default:
                selection = "";
                break;
        }

        builder.append(selection);

        if (args == null) {
            args = new Vector<String>();
        }
        // Every value is added whatever the operator, so values passed with IS NULL become
        // arguments with no placeholder.
        args.addAll(Arrays.asList(targetValues));
    }

    public SqlWhereClause and(SqlWhereClause whereClause) {

        // Example: "a = ?" joined with "b IN (?, ?)" becomes "a = ? AND  (b IN (?, ?)) ", and the
        // other clause's two arguments follow this one's.
        builder.append(" AND ");
        builder.append(" (");
        builder.append(whereClause.builder.toString());
        builder.append(") ");

        Vector<String> toAdd = whereClause.args;
        if (args == null) {
            args = new Vector<String>();
        }
        for (String newArgs : toAdd) {
            args.add(newArgs);
        }

        // Returns this for chaining; the other clause is left unchanged.
        return this;

    }

    public String[] toArgs() {

        // A fresh array, so changing it does not alter args.
        String[] newArgs = new String[args.size()];
        args.copyInto(newArgs);
        return newArgs;

    }

    private static String inPlaceholders(int count) {
        StringBuilder sb = new StringBuilder(" (");
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append('?');
        }
        return sb.append(')').toString();
    }
}
