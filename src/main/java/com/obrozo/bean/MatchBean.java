/*
 * Holds a match-list response: an integer code, a msg string and a list of MatchInfo records. Each
 * MatchInfo carries league, series and schedule data, a best-of count, a winner id, a status
 * string and a list of TeamInfo opponents with name, icon, score, id and full name. All members
 * are private, with plain getters and setters and no checks.
 */
package com.obrozo.bean;

import java.util.List;

public class MatchBean {
	private int code;
	private String msg;
	/**
	 * data stays null if never set, so iterating over getData() needs a null check first.
	 */
	private List<MatchInfo> data;
	public void setCode(int code) {
		this.code = code;
	}
	public int getCode() {return this.code;}
	public void setData(List<MatchInfo> data) {
		this.data = data;
	}
	public List<MatchInfo> getData() {return this.data;}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getMsg() {return this.msg;}
	
	/**
	 * MatchInfo is a non-static inner class, so building one directly needs an enclosing
	 * MatchBean, as in bean.new MatchInfo().
	 */
	public class MatchInfo {
		private String leagueIcon;
		private String matchDate;
		private String seriesSlug;
		private String seriesName;
		/**
		 * Nothing here links the opponents to winnerId. winnerId is an int while TeamInfo.teamId
		 * is a String, so matching a winner to a team needs a conversion, for example comparing
		 * String.valueOf(7) with "7".
		 */
		private List<TeamInfo> opponents;
		private int matchBo;
		private int seriesId;
		private String leagueName;
		private int winnerId;
		private int leagueId;
		private String leagueSlug;
		/**
		 * matchId is the only long id here, while seriesId, leagueId and winnerId are ints, so
		 * copying matchId into an int variable could truncate it.
		 */
		private long matchId;
		private String status;
		public void setLeagueIcon(String leagueIcon) {
			this.leagueIcon = leagueIcon;
		}
		public String getLeagueIcon() {return this.leagueIcon;}
		public void setMatchDate(String matchDate) {
			this.matchDate = matchDate;
		}
		public String getMatchDate() {return this.matchDate;}
		public void setSeriesSlug(String seriesSlug) {
			this.seriesSlug = seriesSlug;
		}
		public String getSeriesSlug() {return this.seriesSlug;}
		public void setSeriesName(String seriesName) {
			this.seriesName = seriesName;
		}
		public String getSeriesName() {return this.seriesName;}
		public void setOpponents(List<TeamInfo> opponents) {
			this.opponents = opponents;
		}
		public List<TeamInfo> getOpponents() {return this.opponents;}
		public void setMatchBo(int matchBo) {
			this.matchBo = matchBo;
		}
		public int getMatchBo() {return this.matchBo;}
		public void setSeriesId(int seriesId) {
			this.seriesId = seriesId;
		}
		public int getSeriesId() {return this.seriesId;}
		public void setLeagueName(String leagueName) {
			this.leagueName = leagueName;
		}
		public String getLeagueName() {return this.leagueName;}
		public void setWinnerId(int winnerId) {
			this.winnerId = winnerId;
		}
		public int getWinnerId() {return this.winnerId;}
		public void setLeagueId(int leagueId) {
			this.leagueId = leagueId;
		}
		public int getLeagueId() {return this.leagueId;}
		public void setLeagueSlug(String leagueSlug) {
			this.leagueSlug = leagueSlug;
		}
		public String getLeagueSlug() {return this.leagueSlug;}
		public void setMatchId(long matchId) {
			this.matchId = matchId;
		}
		public long getMatchId() {return this.matchId;}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getStatus() {return this.status;}

		/**
		 * TeamInfo is nested inside MatchInfo, so building one directly needs a MatchInfo
		 * instance, which in turn needs a MatchBean.
		 */
		public class TeamInfo {
			private String teamName;
			private String teamIcon;
			/**
			 * teamScore is a string, so scores must be parsed before they are compared or added;
			 * as text, "10" sorts before "9".
			 */
			private String teamScore;
			private String teamId;
			private String teamFullName;

			public String getTeamName() {
				return teamName;
			}

			public void setTeamName(String teamName) {
				this.teamName = teamName;
			}

			public String getTeamIcon() {
				return teamIcon;
			}

			public void setTeamIcon(String teamIcon) {
				this.teamIcon = teamIcon;
			}

			public String getTeamScore() {
				return teamScore;
			}

			public void setTeamScore(String teamScore) {
				this.teamScore = teamScore;
			}

			public String getTeamId() {
				return teamId;
			}

			public void setTeamId(String teamId) {
				this.teamId = teamId;
			}

			public String getTeamFullName() {
				return teamFullName;
			}

			public void setTeamFullName(String teamFullName) {
				this.teamFullName = teamFullName;
			}
		}
	}
}
