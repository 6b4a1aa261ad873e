/*
 * Holds a bet-history response made of an integer code and a Data payload. Data splits the bets
 * into two lists, liquidated and unliquidated, and both hold BetData records. Every value is read
 * and written through plain getters and setters with no checks, so any part the source leaves out
 * stays null or 0.
 */
package com.obrozo.bean;

import java.util.List;

public class BetListBean {
	
	/**
	 * The code field stays 0 if the payload never sets it, so 0 cannot be told apart from a
	 * missing code.
	 */
	private int code;	
	private Data data;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Data is a non-static inner class, so building one directly needs an enclosing bean, as in
	 * bean.new Data(); BetData likewise needs a Data instance.
	 */
	public class Data{
		private List<BetData> liquidated;
		private List<BetData> unliquidated;
		public List<BetData> getLiquidated() {
			return liquidated;
		}
		public List<BetData> getUnliquidated() {
			return unliquidated;
		}
		public void setLiquidated(List<BetData> liquidated) {
			this.liquidated = liquidated;
		}
		public void setUnliquidated(List<BetData> unliquidated) {
			this.unliquidated = unliquidated;
		}

		/**
		 * One bet record. The date, amount, odds and win fields arrive as strings and are stored
		 * unparsed, while state and winStatus are ints whose meanings are decided by the code that
		 * reads them.
		 */
		public class BetData{
			private String betDate;
			/**
			 * betDiamond and winDiamond are strings, so totals must be parsed first: "5" + "3"
			 * joins to "53" rather than adding to 8.
			 */
			private String betDiamond;
			private String betName;
			private String betOdds;
			private String betTitel;
			private int state;
			private String teamNameA;
			private String teamNameB;
			private String winDiamond;
			private int winStatus;
			public int getWinStatus() {
				return winStatus;
			}

			public void setWinStatus(int winStatus) {
				this.winStatus = winStatus;
			}

			public String getBetDate() {
				return betDate;
			}
			public void setBetDate(String betDate) {
				this.betDate = betDate;
			}
			public String getBetDiamond() {
				return betDiamond;
			}
			public void setBetDiamond(String betDiamond) {
				this.betDiamond = betDiamond;
			}
			public String getBetName() {
				return betName;
			}
			public void setBetName(String betName) {
				this.betName = betName;
			}
			public String getBetOdds() {
				return betOdds;
			}
			public void setBetOdds(String betOdds) {
				this.betOdds = betOdds;
			}
			public String getBetTitel() {
				return betTitel;
			}
			public void setBetTitel(String betTitel) {
				this.betTitel = betTitel;
			}
			public int getState() {
				return state;
			}
			public void setState(int state) {
				this.state = state;
			}
			public String getTeamNameA() {
				return teamNameA;
			}
			public void setTeamNameA(String teamNameA) {
				this.teamNameA = teamNameA;
			}
			public String getTeamNameB() {
				return teamNameB;
			}
			public void setTeamNameB(String teamNameB) {
				this.teamNameB = teamNameB;
			}
			public String getWinDiamond() {
				return winDiamond;
			}
			public void setWinDiamond(String winDiamond) {
				this.winDiamond = winDiamond;
			}
		}
	}
}
