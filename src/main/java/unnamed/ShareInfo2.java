/*
 * Share data built through a nested Builder that copies its five string fields on build. Fields
 * left unset on the builder come out null, label included, because its initial empty string is
 * overwritten. The builder has setters for four fields; extra is copied from its public field.
 */
package unnamed;

public class ShareInfo2 {
    public String label;
    public String primary;
    public String source;
    public String tag;
    public String extra;

    public ShareInfo2(Builder builder) {
        label = "";
        primary = builder.primary;
        label = builder.label;
        extra = builder.extra;
        source = builder.source;
        tag = builder.tag;
    }

    public static class Builder {
        public String label;
        public String primary;
        public String tag;
        public String source;
        public String extra;

        public Builder() {
        }

        public Builder setPrimary(String primary) {
            this.primary = primary;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;

            return this;
        }

        public Builder setSource(String source) {
            this.source = source;

            return this;
        }

        public Builder setTag(String tag) {

            this.tag = tag;

            return this;
        }

        /**
         * Each call makes a new ShareInfo2 from the builder's current values, so one builder can
         * produce several instances.
         */
        public ShareInfo2 build() {
            return new ShareInfo2(this);
        }
    }
}
