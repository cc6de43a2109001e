// Stand-in for Google Play games services' Games. There is no games service here: the
// leaderboards live in memory, with the best score each signed-in client has submitted.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class Games {
	private Games() {
	}

	public static final class Leaderboards {
		public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
		public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
		public static final String EXTRA_SCORE = "com.google.android.gms.games.SCORE";

		private static final Map<GoogleApiClient, Map<String, Long>> BEST_SCORES = new WeakHashMap<GoogleApiClient, Map<String, Long>>();

		private Leaderboards() {
		}

		/** Keeps the score when it beats the client's best on that leaderboard. */
		public static void submitScore(final GoogleApiClient pApiClient, final String pLeaderboardId, final long pScore) {
			Map<String, Long> scores = BEST_SCORES.get(pApiClient);
			if (scores == null) {
				scores = new HashMap<String, Long>();
				BEST_SCORES.put(pApiClient, scores);
			}
			final Long best = scores.get(pLeaderboardId);
			if (best == null || pScore > best) {
				scores.put(pLeaderboardId, pScore);
			}
		}

		/** An intent naming the leaderboard and carrying the client's best score there, if any. */
		public static Intent getLeaderboardIntent(final GoogleApiClient pApiClient, final String pLeaderboardId) {
			final Intent intent = new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, pLeaderboardId);
			final Map<String, Long> scores = BEST_SCORES.get(pApiClient);
			if (scores != null && scores.containsKey(pLeaderboardId)) {
				intent.putExtra(EXTRA_SCORE, scores.get(pLeaderboardId).longValue());
			}
			return intent;
		}
	}
}
