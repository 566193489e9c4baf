/*
 * Holds the profile reply, which Gson fills in one pass. data carries the member's personal, bank
 * and address details, and user carries the team totals and wallet amounts. news and popup carry
 * the lists shown to the member, and two loose text fields come alongside. PopupAdapter reads the
 * popup list through its getter. Every value ends up as text, so counts and amounts need parsing
 * before any arithmetic.
 */
package com.project.ssecomotors.ResponseModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the profile call: member details, team totals, news, popups and welcome HTML.
 */
public class ProfileResponse {

    /**
     * data and user are single objects left null when the reply lacks their keys. news and popup
     * start as empty lists, so the lists can be looped over without a null check and the objects
     * cannot.
     */
    private Data data;
    private User user;
    /**
     * scooty_acheiver keeps the reply's spelling, because Gson only fills a field whose name
     * equals the key exactly.
     */
    private String scooty_acheiver, html;
    private List<News> news = new ArrayList<>();
    /**
     * The getter returns this same list, so a PopupAdapter holding it sees any later change to it.
     */
    private List<Popup> popup = new ArrayList<>();

    public Data getData() { return data; }
    public User getUser() { return user; }
    public String getScooty_acheiver() { return scooty_acheiver; }
    public String getHtml() { return html; }
    public List<News> getNews() { return news; }
    public List<Popup> getPopup() { return popup; }

    /** Member details. */
    public static class Data {
        /**
         * The names mix cases because each must equal its JSON key, and Gson matches keys
         * case-sensitively. Renaming USER_POSITION_DESC or user_id to a common style would leave
         * them null.
         */
        private String intro_Userid, intro_Name, USER_POSITION_DESC, upliner_Userid, bankname, dob,
                joining_Date, branch, acNo, ifsc, pancard, adhar, BANK_OWNER_NAME, BANKID,
                user_image, name, mobile_no, e_email, address, pincode,
                parent_Name, or_m_n_name, or_m_n_age, or_m_n_relation, STATE_ID, city_ID, gender,
                user_id, TOPDATE, city, state, topup_amt, PACKAGE_ID;

        public String getIntro_Userid() { return intro_Userid; }
        public String getIntro_Name() { return intro_Name; }
        public String getUSER_POSITION_DESC() { return USER_POSITION_DESC; }
        public String getUpliner_Userid() { return upliner_Userid; }
        public String getBankname() { return bankname; }
        public String getDob() { return dob; }
        public String getJoining_Date() { return joining_Date; }
        public String getBranch() { return branch; }
        public String getAcNo() { return acNo; }
        public String getIfsc() { return ifsc; }
        public String getPancard() { return pancard; }
        public String getAdhar() { return adhar; }
        public String getBANK_OWNER_NAME() { return BANK_OWNER_NAME; }
        public String getBANKID() { return BANKID; }
        public String getUser_image() { return user_image; }
        public String getName() { return name; }
        public String getMobile_no() { return mobile_no; }
        public String getE_email() { return e_email; }
        public String getAddress() { return address; }
        public String getPincode() { return pincode; }
        public String getParent_Name() { return parent_Name; }
        public String getOr_m_n_name() { return or_m_n_name; }
        public String getOr_m_n_age() { return or_m_n_age; }
        public String getOr_m_n_relation() { return or_m_n_relation; }
        public String getSTATE_ID() { return STATE_ID; }
        public String getCity_ID() { return city_ID; }
        public String getGender() { return gender; }
        public String getUser_id() { return user_id; }
        public String getTOPDATE() { return TOPDATE; }
        public String getCity() { return city; }
        public String getState() { return state; }
        public String getTopup_amt() { return topup_amt; }
        public String getPACKAGE_ID() { return PACKAGE_ID; }
    }

    /** Team totals and wallet amounts; tot_left and tot_right hold integer text. */
    public static class User {
        /**
         * All totals and wallet amounts are text. Parse tot_left and tot_right before comparing
         * them, since as text "9" sorts after "10".
         */
        private String tot_left, tot_right, tot_d_left, tot_left_t, levelid, dirinc, main_wallet,
                topup_wallet, matching;

        public String getTot_left() { return tot_left; }
        public String getTot_right() { return tot_right; }
        public String getTot_d_left() { return tot_d_left; }
        public String getTot_left_t() { return tot_left_t; }
        public String getLevelid() { return levelid; }
        public String getDirinc() { return dirinc; }
        public String getMain_wallet() { return main_wallet; }
        public String getTopup_wallet() { return topup_wallet; }
        public String getMatching() { return matching; }
    }

    /** One news line. */
    public static class News {
        /**
         * Title and description of one news line, both kept as text as received.
         */
        private String m_news_title, m_news_des;

        public String getM_news_title() { return m_news_title; }
        public String getM_news_des() { return m_news_des; }
    }

    /** One popup notification; tr01_timestamp is yyyy-MM-dd HH:mm:ss. */
    public static class Popup {
        /**
         * PopupAdapter shows the title, the description and the timestamp, and passes tr01_image
         * to its tap listener.
         */
        private String tr01_title, tr01_desc, tr01_image, tr01_timestamp;

        public String getTr01_title() { return tr01_title; }
        public String getTr01_desc() { return tr01_desc; }
        public String getTr01_image() { return tr01_image; }
        public String getTr01_timestamp() { return tr01_timestamp; }
    }
}
