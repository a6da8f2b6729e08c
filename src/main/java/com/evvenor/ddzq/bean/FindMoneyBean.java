/*
 * Holds one listing record as 29 private fields, each with a plain getter and setter that store
 * and return the value unchanged, with no checks. Five constructors fill different subsets of the
 * fields. Any field a constructor does not set keeps the Java default until a setter changes it:
 * null for strings, 0 or 0.0 for numbers. toString renders a fixed subset of 21 of the fields.
 * Nothing is shared between instances, and no call order is required beyond constructing before
 * reading.
 */
package com.evvenor.ddzq.bean;

public class FindMoneyBean {
	/**
	 * No constructor sets ItemType or status, so they stay null and 0 unless setItemType or
	 * setStatus is called after construction.
	 */
	private String ItemType;
	private int status;
	/**
	 * Only the 22-argument constructor or the setters fill AgentDays and OrderProgress; every
	 * other constructor leaves them at 0.
	 */
	private int AgentDays;
	private int OrderProgress;
	/**
	 * Monthly, Amount, StrikePrice, MortgageType, ObligorRegName, SellProportion and OrderCode are
	 * set by all four argument-taking constructors, so they are filled whichever of those is used.
	 */
	private int Monthly;
	private double Amount;
	/**
	 * Apart from their setters, only the 21-argument constructor fills CreateDate, CreditorRegID,
	 * ObligorRegID, OrderIndex and ReceiveUserID.
	 */
	private String CreateDate;
	private String CreditorAddress;
	private int CreditorRegID;
	private String CreditorRegName;
	private int CreditorType;
	private String ID;
	private String ModifyDate;
	private double StrikePrice;
	private int MortgageType;
	private String ObligorAddress;
	private int ObligorRegID;
	private String ObligorRegName;
	private String OrderCode;
	private int OrderIndex;
	private int OrderStatus;
	private String PublishUserID;
	private String ReceiveUserID;
	private String Remarks;
	private double SellProportion;
	/**
	 * IsNew, IsRecommend and IsCapital are ints rather than booleans. Only the 17- and 22-argument
	 * constructors set them; every other path leaves them at 0.
	 */
	private int IsNew;
	private int IsRecommend;
	private int IsCapital;
	/**
	 * The 17- and 22-argument constructors and setClaimCertificate set ClaimCertificate, and it
	 * does not appear in toString output.
	 */
	private String ClaimCertificate;

	public int getOrderProgress() {
		return OrderProgress;
	}

	public void setOrderProgress(int orderProgress) {
		OrderProgress = orderProgress;
	}

	public int getAgentDays() {
		return AgentDays;
	}

	public void setAgentDays(int agentDays) {
		AgentDays = agentDays;
	}

	public String getItemType() {
		return ItemType;
	}

	public void setItemType(String itemType) {
		ItemType = itemType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getClaimCertificate() {
		return ClaimCertificate;
	}

	public void setClaimCertificate(String claimCertificate) {
		ClaimCertificate = claimCertificate;
	}

	/**
	 * Leaves all 29 fields at their defaults, so any field the caller never sets reads back as
	 * null or 0.
	 */
	public FindMoneyBean() {
	}

	/**
	 * Sets the three Is flags, ClaimCertificate and 13 order fields from 17 positional arguments.
	 * Several neighbours share a type, such as amount and strikePrice (both double) or orderCode,
	 * iD and publishUserID (all String). Swapping two of them still compiles and stores the values
	 * in the wrong fields.
	 */
	public FindMoneyBean(
			int isNew,
			int isRecommend,
			int isCapital,
			int monthly,
			double amount,
			double strikePrice,
			int creditorType,
			int mortgageType,
			String obligorRegName,
			String creditorRegName,
			double sellProportion,
			String orderCode,
			String iD,
			String publishUserID,
			int orderStatus,
			String claimCertificate,
			String remarks) {
		super();
		IsNew = isNew;
		IsRecommend = isRecommend;
		IsCapital = isCapital;
		Monthly = monthly;
		Amount = amount;
		StrikePrice = strikePrice;
		CreditorType = creditorType;
		MortgageType = mortgageType;
		ObligorRegName = obligorRegName;
		CreditorRegName = creditorRegName;
		SellProportion = sellProportion;
		OrderCode = orderCode;
		ID = iD;
		PublishUserID = publishUserID;
		OrderStatus = orderStatus;
		ClaimCertificate = claimCertificate;
		Remarks = remarks;
	}

	/**
	 * Makes the same assignments as the 17-argument form, plus ModifyDate, AgentDays,
	 * OrderProgress and both addresses, for 22 fields in all; the parameter oligorAddress goes
	 * into ObligorAddress. CreateDate, both RegIDs, OrderIndex, ReceiveUserID, ItemType and status
	 * stay at their defaults.
	 */
	public FindMoneyBean(int isNew,
						 int isRecommend,
						 int isCapital,
						 int monthly,
						 double amount,
						 double strikePrice,
						 int creditorType,
						 int mortgageType,
						 String obligorRegName,
						 String creditorRegName,
						 double sellProportion,
						 String orderCode,
						 String iD,
						 String publishUserID,
						 int orderStatus,
						 String claimCertificate,
						 String remarks,
						 String modifyDate,
						 int agentDays,
						 int orderProgress,
						 String oligorAddress,
						 String creditorAddress) {
		super();
		IsNew = isNew;
		IsRecommend = isRecommend;
		IsCapital = isCapital;
		Monthly = monthly;
		Amount = amount;
		StrikePrice = strikePrice;
		CreditorType = creditorType;
		MortgageType = mortgageType;
		ObligorRegName = obligorRegName;
		CreditorRegName = creditorRegName;
		SellProportion = sellProportion;
		OrderCode = orderCode;
		ID = iD;
		PublishUserID = publishUserID;
		OrderStatus = orderStatus;
		ClaimCertificate = claimCertificate;
		Remarks = remarks;
		ModifyDate=modifyDate;
		AgentDays=agentDays;
		OrderProgress=orderProgress;
		ObligorAddress = oligorAddress;
		CreditorAddress = creditorAddress;
	}

	/**
	 * Sets only seven fields. For example, new FindMoneyBean(12, 50000.0, 48000.0, 1, "N", 0.8,
	 * "C1") gives getMonthly() 12 and getSellProportion() 0.8, while getCreditorRegName() returns
	 * null and getIsNew() returns 0.
	 */
	public FindMoneyBean(int monthly,
						 double amount,
						 double strikePrice,
						 int mortgageType,
						 String obligorRegName,
						 double sellProportion,
						 String orderCode) {
		super();
		Monthly = monthly;
		Amount = amount;
		StrikePrice = strikePrice;
		MortgageType = mortgageType;
		ObligorRegName = obligorRegName;
		SellProportion = sellProportion;
		OrderCode = orderCode;
	}

	/**
	 * Fills exactly the 21 fields that toString prints, in the same order. iD and modifyDate are
	 * adjacent Strings, as are publishUserID, receiveUserID and remarks, so the argument order
	 * must match the parameters exactly.
	 */
	public FindMoneyBean(int monthly, double amount, String createDate,
			String creditorAddress, int creditorRegID, String creditorRegName,
			int creditorType, String iD, String modifyDate,
			double strikePrice, int mortgageType, String obligorAddress,
			int obligorRegID, String obligorRegName, String orderCode,
			int orderIndex, int orderStatus, String publishUserID,
			String receiveUserID, String remarks, double sellProportion) {
		super();
		Monthly = monthly;
		Amount = amount;
		CreateDate = createDate;
		CreditorAddress = creditorAddress;
		CreditorRegID = creditorRegID;
		CreditorRegName = creditorRegName;
		CreditorType = creditorType;
		ID = iD;
		ModifyDate = modifyDate;
		StrikePrice = strikePrice;
		MortgageType = mortgageType;
		ObligorAddress = obligorAddress;
		ObligorRegID = obligorRegID;
		ObligorRegName = obligorRegName;
		OrderCode = orderCode;
		OrderIndex = orderIndex;
		OrderStatus = orderStatus;
		PublishUserID = publishUserID;
		ReceiveUserID = receiveUserID;
		Remarks = remarks;
		SellProportion = sellProportion;
	}

	public int getIsCapital() {
		return IsCapital;
	}

	public void setIsCapital(int isCapital) {
		IsCapital = isCapital;
	}

	public int getIsNew() {
		return IsNew;
	}

	public void setIsNew(int isNew) {
		IsNew = isNew;
	}

	public int getIsRecommend() {
		return IsRecommend;
	}

	public void setIsRecommend(int isRecommend) {
		IsRecommend = isRecommend;
	}

	public int getMonthly() {
		return Monthly;
	}

	public void setMonthly(int monthly) {
		Monthly = monthly;
	}

	/**
	 * Amount, StrikePrice and SellProportion are doubles and carry binary rounding; for example,
	 * setAmount(0.1 + 0.2) reads back as 0.30000000000000004.
	 */
	public double getAmount() {
		return Amount;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getCreditorAddress() {
		return CreditorAddress;
	}

	public void setCreditorAddress(String creditorAddress) {
		CreditorAddress = creditorAddress;
	}

	public int getCreditorRegID() {
		return CreditorRegID;
	}

	public void setCreditorRegID(int creditorRegID) {
		CreditorRegID = creditorRegID;
	}

	public String getCreditorRegName() {
		return CreditorRegName;
	}

	public void setCreditorRegName(String creditorRegName) {
		CreditorRegName = creditorRegName;
	}

	public int getCreditorType() {
		return CreditorType;
	}

	public void setCreditorType(int creditorType) {
		CreditorType = creditorType;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getModifyDate() {
		return ModifyDate;
	}

	public void setModifyDate(String modifyDate) {
		ModifyDate = modifyDate;
	}

	public double getStrikePrice() {
		return StrikePrice;
	}

	public void setStrikePrice(double strikePrice) {
		StrikePrice = strikePrice;
	}

	public int getMortgageType() {
		return MortgageType;
	}

	public void setMortgageType(int mortgageType) {
		MortgageType = mortgageType;
	}

	public String getObligorAddress() {
		return ObligorAddress;
	}

	public void setObligorAddress(String obligorAddress) {
		ObligorAddress = obligorAddress;
	}

	public int getObligorRegID() {
		return ObligorRegID;
	}

	public void setObligorRegID(int obligorRegID) {
		ObligorRegID = obligorRegID;
	}

	public String getObligorRegName() {
		return ObligorRegName;
	}

	public void setObligorRegName(String obligorRegName) {
		ObligorRegName = obligorRegName;
	}

	public String getOrderCode() {
		return OrderCode;
	}

	public void setOrderCode(String orderCode) {
		OrderCode = orderCode;
	}

	public int getOrderIndex() {
		return OrderIndex;
	}

	public void setOrderIndex(int orderIndex) {
		OrderIndex = orderIndex;
	}

	public int getOrderStatus() {
		return OrderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		OrderStatus = orderStatus;
	}

	public String getPublishUserID() {
		return PublishUserID;
	}

	public void setPublishUserID(String publishUserID) {
		PublishUserID = publishUserID;
	}

	public String getReceiveUserID() {
		return ReceiveUserID;
	}

	public void setReceiveUserID(String receiveUserID) {
		ReceiveUserID = receiveUserID;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	public double getSellProportion() {
		return SellProportion;
	}

	public void setSellProportion(double sellProportion) {
		SellProportion = sellProportion;
	}

	/**
	 * Builds the text by string concatenation, so a null field prints as null and a double prints
	 * in Java's default form, such as Amount=50000.0. The label reads QueryData. The three Is
	 * flags, ItemType, status, AgentDays, OrderProgress and ClaimCertificate never appear in it.
	 */
	@Override
	public String toString() {
		return "QueryData [Monthly=" + Monthly + ", Amount=" + Amount
				+ ", CreateDate=" + CreateDate + ", CreditorAddress="
				+ CreditorAddress + ", CreditorRegID=" + CreditorRegID
				+ ", CreditorRegName=" + CreditorRegName + ", CreditorType="
				+ CreditorType + ", ID=" + ID + ", ModifyDate=" + ModifyDate
				+ ", StrikePrice=" + StrikePrice + ", MortgageType="
				+ MortgageType + ", ObligorAddress=" + ObligorAddress
				+ ", ObligorRegID=" + ObligorRegID + ", ObligorRegName="
				+ ObligorRegName + ", OrderCode=" + OrderCode
				+ ", OrderIndex=" + OrderIndex + ", OrderStatus=" + OrderStatus
				+ ", PublishUserID=" + PublishUserID + ", ReceiveUserID="
				+ ReceiveUserID + ", Remarks=" + Remarks + ", SellProportion="
				+ SellProportion + "]";
	}

}
