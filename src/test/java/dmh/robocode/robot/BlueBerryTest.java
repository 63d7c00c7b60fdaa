/*
 * Runs a ten-round duel between two copies of the robot and requires both to deal damage, then
 * calls its hit and death handlers directly to check a shared aiming offset.
 */
package dmh.robocode.robot;

import static org.junit.Assert.*;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.*;
import robocode.control.events.*;

public class BlueBerryTest {
	BattleResults[] results;

	@Test
	public void bothRobotsHitInADuel() {
		RobocodeEngine engine = new RobocodeEngine();
		engine.addBattleListener(new BattleAdaptor() {
			public void onBattleCompleted(BattleCompletedEvent e) {
				results = e.getIndexedResults();
			}
		});
		RobotSpecification[] robots = engine.getLocalRepository("dmh.robocode.robot.BlueBerry*,dmh.robocode.robot.BlueBerry*");
		// Passing true blocks until the battle ends, so the listener has filled results before the
		// checks below.
		engine.runBattle(new BattleSpecification(10, new BattlefieldSpecification(), robots), true);
		engine.close();
		assertEquals(2, results.length);
		double total = 0;
		for (BattleResults r : results) {
			assertTrue(r.getBulletDamage() > 0);
			total += r.getBulletDamage();
		}
		// Aiming at the tracked bearing deals 600 or more in ten rounds; a fixed aim, near 200.
		assertTrue(total > 400);
	}

	@Test
	public void lostRoundSwitchesLeadUnlessTwoHits() {
		BlueBerry robot = new BlueBerry();
		// The events are null, so the handlers must not read them; aimingOffset is static, so each
		// step starts from the previous step's value.
		robot.onBulletHit(null);
		robot.onDeath(null);
		assertEquals(20, BlueBerry.aimingOffset);
		robot.onBulletHit(null);
		robot.onDeath(null);
		assertEquals(20, BlueBerry.aimingOffset);
		// A fresh instance has no hits, and its death alone sets the offset to 0.
		new BlueBerry().onDeath(null);
		assertEquals(0, BlueBerry.aimingOffset);
	}
}
