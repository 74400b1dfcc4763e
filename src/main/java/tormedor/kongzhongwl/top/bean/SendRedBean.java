/*
 * Wraps a nested data bean with envelope settings: type and target codes, a message, envelopesNum
 * and envelopes, a target id and a circleno. Unlike the RequestDate subclasses the outer bean has
 * no token field, and its only member is setData.
 */
package tormedor.kongzhongwl.top.bean;

public class SendRedBean {
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int envelopesType;
        private int envelopesTarget;
        private String message;
        /**
         * envelopesNum and envelopes are strings, so nothing here checks that they parse as
         * numbers.
         */
        private String envelopesNum;
        private String envelopes;
        /**
         * targetId is an int and circleno a string; when unset they read 0 and null.
         */
        private int targetId;
        private String circleno;

        public void setEnvelopesType(int envelopesType) {
            this.envelopesType = envelopesType;
        }

        public void setEnvelopesTarget(int envelopesTarget) {
            this.envelopesTarget = envelopesTarget;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setEnvelopesNum(String envelopesNum) {
            this.envelopesNum = envelopesNum;
        }

        public void setEnvelopes(String envelopes) {
            this.envelopes = envelopes;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setCircleno(String circleno) {
            this.circleno = circleno;
        }
    }
}
