package com.project.ssecomotors.Utils;

/**
 * Keys of the values MySharedpreferences keeps for the signed-in member.
 */
public class ConstantValues {
    public static final String ProfileId = "profile_id";
    public static final String UserId = "user_id";
    public static final String Name = "name";
    public static final String Email = "email";
    public static final String Mobile = "mobile";
}
