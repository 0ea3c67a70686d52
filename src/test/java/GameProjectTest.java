/*
 * Drives a subclass of the game sketch with the mouse and key events a player makes, then checks
 * its public fields and sounds. Before each test a fresh sketch is launched in its own window, and
 * after each test it is disposed. The test thread posts events or queues field changes into tasks,
 * which the subclass runs at the start of each draw on the sketch thread. The test then waits for
 * the frame count to advance so that the game has answered. Every wait polls a condition and fails
 * the test after ten seconds.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

//Plays the real sketch in its own window (under Xvfb) with the events a player makes.
public class GameProjectTest {

    //THE SKETCH: runs queued changes on its own thread before a frame, records exit()
    static class Game extends GameProject {
        /**
         * Concurrent because the test thread adds tasks while the sketch thread polls them.
         */
        Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
        /**
         * Volatile so that the test thread's polling loop sees the write made on the sketch
         * thread.
         */
        volatile boolean quit = false;

        public void draw() {
            // Drains the queue before the frame's own logic, so the frame already sees the queued
            // change; a task added during the loop still runs in this frame.
            for (Runnable task; (task = tasks.poll()) != null;) {
                task.run();
            }
            super.draw();
        }

        /**
         * Records the exit in a flag instead of running PApplet's own exit handling, which would
         * end the test run.
         */
        public void exitActual() {
            quit = true;
        }
    }

    Game game;

    @BeforeEach
    void start() {
        game = launch();
    }

    @AfterEach
    void close() {
        // The window is hidden as well, so a finished test leaves no visible window behind.
        game.dispose();
        game.getSurface().setVisible(false);
    }

    static Game launch() {
        Game sketch = new Game();
        // The sketch path decides where the files that the game loads are looked up, here relative
        // to src/main/java.
        String sketchPath = new File("src/main/java").getAbsolutePath();
        PApplet.runSketch(new String[] {"--sketch-path=" + sketchPath, "GameProject"}, sketch);
        // Returns only once setup has run and a few frames have been drawn, so the game's files
        // and state exist before a test touches them.
        until(() -> sketch.frameCount > 2);
        return sketch;
    }

    //HELPERS
    static void until(BooleanSupplier condition) {
        // Deadline of ten seconds, measured from the first check.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            // Sleeps about one millisecond between checks instead of spinning.
            LockSupport.parkNanos(1000000);
        }
    }

    void frames(int n) {
        // The target is fixed before the wait starts; with frameCount 40 and n 5, it waits until
        // frame 45 or later.
        int target = game.frameCount + n;
        until(() -> game.frameCount >= target);
    }

    void run(Runnable change) {
        game.tasks.add(change);
        // An empty queue means draw has taken the task; the two frames after it make sure at least
        // one whole frame has run with the change.
        until(game.tasks::isEmpty);
        frames(2);
    }

    void postClick(int x, int y) {
        long now = System.currentTimeMillis();
        for (int action : new int[] {MouseEvent.MOVE, MouseEvent.PRESS, MouseEvent.RELEASE, MouseEvent.CLICK}) {
            // Sends the four events a real click produces, with one timestamp, the left button and
            // a count of 1; postEvent hands them to the sketch instead of calling the handlers on
            // this thread.
            game.postEvent(new MouseEvent(null, now, action, 0, x, y, PApplet.LEFT, 1));
        }
    }

    void postKey(char k, int action) {
        // The key code is the character in upper case, as AWT uses for letter keys; 'd' gives 'D',
        // and a space stays a space.
        game.postEvent(new KeyEvent(null, System.currentTimeMillis(), action, 0, k, Character.toUpperCase(k)));
    }

    //a click or a key, then the frames that the game takes to answer
    void click(int x, int y) {
        postClick(x, y);
        frames(5);
    }

    void tap(char k) {
        // A tap is a hold over two frames.
        hold(k, 2);
    }

    void hold(char k, int n) {
        // The key stays down for n frames, so a larger n moves the player further.
        postKey(k, KeyEvent.PRESS);
        frames(n);
        postKey(k, KeyEvent.RELEASE);
        frames(2);
    }

    void newGame() {
        // The point (50, 185) is where the menu's New Game answers, as the assertion checks.
        click(50, 185);
        assertEquals("game", game.state);
    }

    //puts the player at a place of a level reached in the game
    void place(int level, float x, float y) {
        // Both level fields are set, and the vertical speed is zeroed so that an earlier fall does
        // not carry into the new place.
        run(() -> {
            game.whichLevel = level;
            game.tempLevel = level;
            game.playerX = x;
            game.playerY = y;
            game.playerVelocityY = 0;
        });
    }

    //JOBS
    @Test
    void startOpensTheMenuWithItsFilesAndMusic() {
        assertEquals("menu", game.state);
        assertNotNull(game.abang);
        for (Object image : new Object[] {game.wall, game.hole, game.cracks, game.cubes, game.forest, game.river,
                game.sunset, game.forest2, game.night, game.night2, game.fog, game.dawn, game.cave, game.entrance}) {
            assertNotNull(image);
        }
        until(game.menuMusic::isPlaying);
    }

    @Test
    void newGameStartsLevelOneAtItsSpawn() {
        newGame();
        assertEquals(1, game.whichLevel);
        assertEquals(5, game.lives);
        assertEquals(10, game.playerX);
        until(game.levelMusic::isPlaying);
        assertFalse(game.menuMusic.isPlaying());
    }

    @Test
    void playerMovesJumpsTwiceAndStopsAtEdgesAndPlatforms() {
        newGame();
        // Waits until the player has landed on the ground at y 600 before moving.
        until(() -> game.playerY == 600);
        hold('d', 10);
        float x = game.playerX;
        assertTrue(x > 30);
        hold('a', 3);
        assertTrue(game.playerX < x);
        hold('a', 30);
        // Holding left long enough stops the player at x 0.
        assertEquals(0, game.playerX);

        tap('w');
        assertTrue(game.playerY < 600);
        tap(' ');
        tap('w');
        // The space bar and w both count as jumps; two are taken in the air.
        assertEquals(2, game.jumps);
        until(() -> game.playerY == 600 && game.jumps == 0);

        place(1, 1250, 600);
        hold('d', 10);
        assertEquals(1260, game.playerX);

        //first platform of level 1: x 100 to 200, top at 585
        place(1, 140, 530);
        frames(40);
        assertEquals(565, game.playerY);
    }

    @Test
    void spikeOrFallSendsThePlayerBackToSpawnWithOneLifeLess() {
        newGame();
        place(1, 455, 600);
        // Standing at x 455 on level 1 costs a life and puts the player back at x 10.
        until(() -> game.lives == 4);
        assertEquals(10, game.playerX);

        //level 2 has ground on its left half only
        place(2, 700, 600);
        until(() -> game.lives == 3);
        assertEquals(10, game.playerX);
        assertEquals(2, game.whichLevel);
    }

    @Test
    void goalStartsTheNextLevelAtItsSpawn() {
        newGame();
        place(1, 1260, 360);
        until(() -> game.whichLevel == 2);
        assertEquals(10, game.playerX);

        //level 5's goal is on the left and level 6 starts on the right
        place(5, 0, 385);
        until(() -> game.whichLevel == 6);
        assertEquals(game.width - game.playerSize - 10, game.playerX);
        assertEquals(6, game.tempLevel);
    }

    @Test
    void heartAddsOneLifeOnce() {
        newGame();
        //level 6's heart lies on the ground at x 40
        place(6, 40, 600);
        until(() -> game.lives == 6);
        frames(20);
        // Standing on the same spot again must not add a second life.
        place(6, 40, 600);
        frames(20);
        assertEquals(6, game.lives);
    }

    @Test
    void activatorShowsHiddenPlatformsUntilADeath() {
        newGame();
        //a hidden platform of the final level does not hold the player
        place(10, 920, 270);
        frames(20);
        // Without the activator the player falls past the platform's height.
        assertTrue(game.playerY > 300);

        place(10, 150, 150);
        until(() -> game.showPlat);
        place(10, 920, 270);
        frames(20);
        // With the platforms shown, the player stands on the same platform at y 280.
        assertEquals(280, game.playerY);
        until(game.lastLevel::isPlaying);

        int lives = game.lives;
        place(10, 305, 435);
        until(() -> game.lives == lives - 1);
        assertFalse(game.showPlat);
    }

    @Test
    void lastLifeLostOpensGameOverWhoseNewGameResetsProgress() {
        newGame();
        // One life left, so the next death is the last.
        run(() -> game.lives = 1);
        place(1, 455, 600);
        until(() -> game.state.equals("gameOver"));
        until(game.gameOver::isPlaying);
        assertFalse(game.levelMusic.isPlaying());

        // This button on the game-over screen leads back to the menu and resets the reached level
        // to 0.
        click(50, 285);
        assertEquals("menu", game.state);
        assertEquals(0, game.whichLevel);
        assertFalse(game.gameOver.isPlaying());
        newGame();
        assertEquals(1, game.whichLevel);
        assertEquals(5, game.lives);
    }

    @Test
    void qReturnsToTheMenuAndContinueResumesTheLevel() {
        newGame();
        place(3, 600, 300);
        tap('q');
        assertEquals("menu", game.state);
        assertEquals(3, game.whichLevel);
        until(game.menuMusic::isPlaying);

        // Continue puts the player back at the level's spawn, x 10.
        click(50, 137);
        assertEquals("game", game.state);
        assertEquals(3, game.whichLevel);
        assertEquals(10, game.playerX);
        assertFalse(game.menuMusic.isPlaying());
    }

    @Test
    void chooseLevelReplaysAReachedLevelAndKeepsProgress() {
        newGame();
        place(3, 10, 600);
        tap('q');
        click(1100, 137);
        assertTrue(game.choose);
        //level 3 is the one reached, not one to replay
        click(1060, 237);
        assertEquals("menu", game.state);

        click(1180, 187);
        assertEquals("game", game.state);
        assertEquals(2, game.whichLevel);
        // Moves the player onto level 2's goal; finishing a replayed level returns to the menu.
        run(() -> {
            game.playerX = 1260;
            game.playerY = 505;
            game.playerVelocityY = 0;
        });
        until(() -> game.state.equals("menu"));
        // The reached level stays 3 after the replay.
        assertEquals(3, game.whichLevel);
    }

    @Test
    void controlsScreenAndItsGoBack() {
        click(50, 287);
        assertEquals("controls", game.state);
        click(50, 487);
        assertEquals("menu", game.state);
    }

    @Test
    void colorsSetTheGameColours() {
        click(50, 337);
        assertEquals("colors", game.state);
        click(30, 137);
        assertArrayEquals(new float[] {75, 0, 0, 130, 55, 55}, colours());
        click(30, 187);
        assertArrayEquals(new float[] {0, 75, 0, 55, 130, 55}, colours());
        click(30, 237);
        assertArrayEquals(new float[] {30, 36, 96, 85, 91, 151}, colours());
        click(30, 87);
        assertArrayEquals(new float[] {50, 50, 50, 105, 105, 105}, colours());
        click(50, 487);
        assertEquals("menu", game.state);
    }

    float[] colours() {
        return new float[] {game.r, game.g, game.b, game.bgr, game.bgg, game.bgb};
    }

    @Test
    void creditsScrollAndTheFinalGoalLeadsToThem() {
        click(1200, 487);
        assertEquals("credits", game.state);
        float y = game.creditsY;
        frames(5);
        assertTrue(game.creditsY < y);
        until(game.creditSong::isPlaying);
        //Back to Menu answers only once the credits have scrolled
        click(50, 387);
        assertEquals("credits", game.state);
        // At -1960 the credits count as scrolled, so Back to Menu answers.
        run(() -> game.creditsY = -1960);
        click(50, 387);
        assertEquals("menu", game.state);
        assertFalse(game.creditSong.isPlaying());

        newGame();
        // The final goal of level 10 lies above the top of the window.
        place(10, 920, -20);
        until(() -> game.state.equals("credits"));
        assertTrue(game.victory);
        assertEquals(1, game.wins);
        run(() -> game.creditsY = -1960);
        click(50, 387);
        assertEquals("menu", game.state);
        // After a victory the reached level is 11.
        assertEquals(11, game.whichLevel);
    }

    @Test
    void quitButtonAndQOnTheMenuEndTheGame() {
        // Uses postClick without frames and waits on the quit flag itself.
        postClick(50, 487);
        until(() -> game.quit);

        // A fresh sketch checks the q key on the menu; close() then disposes this one.
        game = launch();
        postKey('q', KeyEvent.PRESS);
        until(() -> game.quit);
    }
}
