/*
 * Plain data holder for one bank card: account number, bank, card id, card type, modify time and
 * owner id. It implements Serializable so whole instances can be written into Java serialization
 * streams, such as values placed in an Android Bundle.
 */
package com.evvenor.ddzq.bean;

import java.io.Serializable;

/**
 * 描述: 银行卡信息
 */

public class BankCardMsg implements Serializable{

    /*卡号*/
    private String AccountNumber;

    /*银行*/
    private String Bank;

    /*银行卡id*/
    private String CardID;

    /*银行卡类型*/
    private String CardType;

    /*更新时间*/
    private String ModifyDate;

    /*用户id*/
    private String PublishUserIDl;

    /**
     * Takes six Strings in a fixed order, so a swapped argument compiles without error. Keep calls
     * in the order account number, bank, card id, card type, modify date, owner id.
     */
    public BankCardMsg(String accountNumber, String bank, String cardID, String cardType, String modifyDate, String publishUserIDl) {
        AccountNumber = accountNumber;
        Bank = bank;
        CardID = cardID;
        CardType = cardType;
        ModifyDate = modifyDate;
        PublishUserIDl = publishUserIDl;
    }

    /**
     * Leaves all six fields null until their setters are called.
     */
    public BankCardMsg() {
    }


    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getBank() {
        return Bank;
    }

    public String getCardID() {
        return CardID;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public String getCardType() {
        return CardType;
    }

    public String getPublishUserIDl() {
        return PublishUserIDl;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setPublishUserIDl(String publishUserIDl) {
        PublishUserIDl = publishUserIDl;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public void setBank(String bank) {
        Bank = bank;
    }



    /**
     * Prints the full AccountNumber and all other fields exactly as stored.
     */
    @Override
    public String toString() {
        return "BankCardMsg{" +
                "AccountNumber='" + AccountNumber + '\'' +
                ", Bank='" + Bank + '\'' +
                ", CardID='" + CardID + '\'' +
                ", CardType='" + CardType + '\'' +
                ", ModifyDate='" + ModifyDate + '\'' +
                ", PublishUserIDl='" + PublishUserIDl + '\'' +
                '}';
    }
}
