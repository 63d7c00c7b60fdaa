/*
 * A Robocode robot that, on every loop pass, aims at the last scanned enemy bearing plus a lead,
 * fires a fifth of its energy, zigzags and sweeps its radar. Scans supply the bearings that
 * movement turns into an enemy direction sign. Static fields keep their values between rounds.
 */
package dmh.robocode.robot;

import java.awt.Color;

import robocode.AdvancedRobot;
import robocode.BulletHitEvent;
import robocode.DeathEvent;
import robocode.HitByBulletEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class BlueBerry extends AdvancedRobot
{
	static int ahead = 250;
	double lastEnemyBearing;
	double beforeLastEnemyBearing;
	static int radarScan = 90;
	double enemyDirection;
	int hits;
	static int aimingOffset = 0;
	
	public void onScannedRobot(ScannedRobotEvent e) {
		this.beforeLastEnemyBearing = lastEnemyBearing;
		this.lastEnemyBearing = getHeading() + e.getBearing();
		// Reversing the sweep after each detection keeps the radar swinging back across the enemy.
		radarScan = -radarScan;
	}
	
	public void onDeath(DeathEvent event) {
		// Toggles the lead between 0 and 20 degrees after a round with one hit or fewer.
		if (hits <= 1)
			aimingOffset = 20 - aimingOffset;
	}
	
	public void onBulletHit(BulletHitEvent e) {
		hits++;
	}

	public void onHitByBullet(HitByBulletEvent e) {
		setTurnRight(50);
	}
	
	public void run() {
		setAdjustGunForRobotTurn(true);
		setAllColors(Color.BLUE);
		
		while (true){
			operateGun();
			operateMovement();
			setTurnRadarRight(radarScan);
			execute();
		}
	}
	
private void operateGun() {
	setTurnGunRight(getTurn(lastEnemyBearing + (aimingOffset * enemyDirection), getGunHeading()));
	setFire(getEnergy() / 5);
}

public void operateMovement() {
	if (getDistanceRemaining() == 0){
		ahead = -ahead;
		
		setAhead(ahead);
		setTurnRight(105);
		
		// For example, bearings 90 then 100 give +1, so the gun leads 20 degrees clockwise.
		enemyDirection = Math.signum(getTurn(lastEnemyBearing, beforeLastEnemyBearing));
	}
}

// Shortest signed turn in degrees from current to target
private double getTurn(double target, double current){
	return Utils.normalRelativeAngleDegrees((target % 360) - (current % 360));
}
}
