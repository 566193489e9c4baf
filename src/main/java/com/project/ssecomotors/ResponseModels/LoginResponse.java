/*
 * Holds the login reply: an error flag, a message, and, under data, the signed-in member's ids,
 * name, email and mobile.
 */
package com.project.ssecomotors.ResponseModels;

/**
 * Reply of the login call; data holds the signed-in member.
 */
public class LoginResponse {

    private boolean error;
    private String msg;
    /**
     * A single object rather than a list. It stays null when the reply carries no data key, so
     * check it before reading its fields.
     */
    private Data data;

    public boolean isError() { return error; }
    public String getMsg() { return msg; }
    public Data getData() { return data; }

    /** The signed-in member. */
    public static class Data {
        private String profile_id, user_id, name, e_email, mobile_no;

        public String getProfile_id() { return profile_id; }
        public String getUser_id() { return user_id; }
        public String getName() { return name; }
        public String getE_email() { return e_email; }
        public String getMobile_no() { return mobile_no; }
    }
}
