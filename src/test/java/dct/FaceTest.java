/*
 * Starts Derby in a new temporary directory, makes the GltPU persistence unit create the database,
 * adds one lesson with one card over JDBC, and then builds a single Face on the event thread that
 * every test shares. Before each test, reset commits Face's open transaction, zeroes every streak
 * and puts Face back on its first tab with the default modes. Tests act only through static
 * helpers. These run each Swing read and click on the event thread with invokeAndWait, reach
 * private fields by reflection, and check results through the shared JDBC connection. Tests that
 * change lessons, filters or sorting undo the change in finally blocks, so the shared Face and
 * data stay usable by later tests.
 */
package dct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives one Face on a virtual display, over a fresh database built by the shipped scripts, the
 * way a user does: its buttons, Kbd's keys, its lists and tables, and the dialogs it opens.
 */
public class FaceTest {

    /**
     * One Face serves all tests. reset brings it back to a known state instead of building a new
     * one.
     */
    private static Face face;
    /**
     * A plain JDBC connection to the same Derby database, used to set and read rows outside Face's
     * entity manager.
     */
    private static Connection db;

    @BeforeClass
    public static void start() throws Exception {
        // Derby reads derby.system.home when it boots, so this must come before the factory below.
        // Each run then gets an empty database directory.
        System.setProperty("derby.system.home", Files.createTempDirectory("glt").toString());
        // Opening and closing one entity manager makes the database exist before the JDBC
        // connection below, whose URL does not ask Derby to create it.
        EntityManagerFactory factory = Persistence.createEntityManagerFactory("GltPU");
        factory.createEntityManager().close();
        factory.close();
        db = DriverManager.getConnection("jdbc:derby:gltdb");
        // A lesson whose name holds an apostrophe, with one card.
        sql("insert into LESSONS (NAME) values ('l''un')");
        // The card's ID is given by hand as 13. LESS_ID is taken from the lesson just inserted,
        // whatever number the database gave it.
        sql("insert into CARDS (ID, PICT, PIN, PALL, MEANING, LESS_ID) select 13, '天', 'tiān', 'тянь', 'небо', ID from LESSONS where NAME = 'l''un'");
        // Face is a Swing window, so it is built and shown on the event thread, and edt waits
        // until that is done.
        edt(() -> {
            face = new Face();
            face.setVisible(true);
            return null;
        });
        // As it starts no test is running: transfer and hint find no question and do nothing.
        press("transferBtn");
        press("hintBtn");
        assertEquals("", text("statusLbl"));
    }

    @Before
    public void reset() throws Exception {
        edt(() -> {
            // Streaks that the last test left in memory are written now, before they are reset.
            if (Face.entMan.getTransaction().isActive()) {
                Face.entMan.getTransaction().commit();
            }
            return null;
        });
        // This JDBC update runs only after the commit above, so Face's pending streak writes land
        // first and are then zeroed.
        sql("update CARDS set R_ANSW = 0");
        edt(() -> {
            // Closes logs and dialogs left open by an earlier test, so window() finds only those
            // the current test opens.
            for (Window window : Window.getWindows()) {
                if (window != face) {
                    window.dispose();
                }
            }
            ((JTabbedPane) the("taskPane")).setSelectedIndex(0);
            ((AbstractButton) the("practiceMode")).setSelected(false);
            ((AbstractButton) the("continuous")).setSelected(false);
            ((JTextComponent) the("passedTestFld")).setText("5");
            ((AbstractButton) the("characterBtn")).doClick();
            ((AbstractButton) the("markButt")).doClick();
            return null;
        });
    }

    @Test
    public void startListsTheSampleLessonsAndCards() throws Exception {
        List<String> sample = Arrays.asList("числа", "природа", "люди");
        assertTrue(edt(() -> listed((JList<?>) the("lessonsTestLst"))).containsAll(sample));
        assertTrue(column("lessonsTbl", 1).containsAll(sample));
        // The card table must show one row per CARDS row when no filter is on.
        assertEquals(number("select count(*) from CARDS"), column("testCardTbl", 0).size());
    }

    @Test
    public void markModeNarrowsByMarkAndSubmitsASingleCandidate() throws Exception {
        tab(1);
        // tab(1) is the tab with the composer and Kbd; one ㇐ key lists the glyphs whose first
        // graph it is.
        keys("㇐");
        // 本, 土 and 王 begin with ㇐ too, but their X_OCC is 57 or less.
        assertEquals(set("一", "二", "十", "三", "大", "下", "天", "木"), new HashSet<>(candidates()));
        keys("㇑");
        // Each further graph narrows the list. After ㇐㇑㇏ only 木 was left; it was submitted at
        // once, which empties the candidates and selects its row.
        assertEquals(Arrays.asList("十", "下", "木"), candidates());
        keys("㇏");
        assertTrue(candidates().isEmpty());
        assertEquals("木", selectedCard());
    }

    @Test
    public void freeModeMatchesGraphsInAnyOrderCountingRepeats() throws Exception {
        tab(1);
        press("freeButt");
        // In free mode the keyed graphs may come in any order within the glyph.
        keys("㇏㇒");
        assertEquals(set("人", "大", "天", "木", "本"), new HashSet<>(candidates()));
        press("clearGrButt");
        // ㇐ is keyed twice here, and each candidate must hold it at least twice.
        keys("㇐㇑㇐");
        assertEquals(set("土", "上", "日", "王", "本"), new HashSet<>(candidates()));
    }

    @Test
    public void strongModeMatchesAPrefixOfTheStrokeOrder() throws Exception {
        tab(1);
        press("strongButt");
        // Strong mode keeps glyphs whose stroke order starts with exactly the keyed graphs.
        keys("㇐㇑");
        assertEquals(set("十", "下", "土", "木", "本"), new HashSet<>(candidates()));
    }

    @Test
    public void clearAndModeSwitchesEmptyTheComposer() throws Exception {
        tab(1);
        // Each of the four buttons must empty both the composer field and the candidate list.
        for (String button : Arrays.asList("clearGrButt", "freeButt", "strongButt", "markButt")) {
            keys("㇑");
            assertEquals("㇑", text("graphFld"));
            press(button);
            assertEquals("", text("graphFld"));
            assertTrue(candidates().isEmpty());
        }
    }

    @Test
    public void transferCandidateClickAndRightClickSubmitTheAnswer() throws Exception {
        go("люди");
        // compose leaves the asked glyph first among the candidates, and transfer submits the
        // first candidate.
        compose(text("answFld"));
        press("transferBtn");
        assertEquals("Ok!", text("statusLbl"));
        press("nextBtn");
        String clicked = text("answFld");
        press("strongButt");
        // Only the first stroke is keyed, so more than one candidate stays listed and the click
        // has to pick one.
        keys(graphes(clicked).substring(0, 1));
        edt(() -> {
            JList<?> list = Face.glyphsLst;
            list.setSelectedValue(clicked, false);
            // A left click on the selected item of the candidate list submits it.
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
            return null;
        });
        assertEquals("Ok!", text("statusLbl"));
        press("nextBtn");
        compose(text("answFld"));
        edt(() -> {
            Component key = key("㇐");
            // BUTTON3 is the right button. Only MOUSE_CLICKED is dispatched, with no press and
            // release, so the key does not also add ㇐ to the composer. Kbd hands the first
            // candidate to Face.
            key.dispatchEvent(new MouseEvent(key, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON3));
            return null;
        });
        assertEquals("Ok!", text("statusLbl"));
        press("nextBtn");
        // The second Next here skips the fourth question and so ends the test.
        press("nextBtn");
        assertEquals("Урок окончен", text("statusLbl"));
    }

    @Test
    public void goAsksTheLessonScoresAndDropsPassedCards() throws Exception {
        Object before = Face.testList;
        // With no lesson selected, GO! shows the error and keeps the old testList object.
        go();
        assertEquals("...Опс...", text("statusLbl"));
        assertSame(before, Face.testList);
        edt(() -> {
            ((JTextComponent) the("passedTestFld")).setText("1");
            return null;
        });
        press("palladiumBtn");
        go("числа");
        assertTrue(strings("select PALL from CARDS where LESS_ID = 1").contains(text("qwestFld")));
        press("meanBtn");
        go("числа");
        assertTrue(strings("select MEANING from CARDS where LESS_ID = 1").contains(text("qwestFld")));
        press("characterBtn");
        go("числа");
        // In character mode the question field is empty, while answFld holds the glyph being
        // asked.
        assertEquals("", text("qwestFld"));
        String wrong = text("answFld");
        // Whichever of 一 and 二 is not being asked, so the answer is surely wrong.
        answer(wrong.equals("一") ? "二" : "一");
        assertEquals("ответ неверный...", text("statusLbl"));
        press("nextBtn");
        List<String> right = new ArrayList<>();
        // The rest are answered right. An empty answFld marks the end of the test, which also
        // opens the log.
        while (!text("answFld").isEmpty()) {
            right.add(text("answFld"));
            answer(text("answFld"));
            assertEquals("Ok!", text("statusLbl"));
            press("nextBtn");
        }
        assertNotNull(window(Log.class));
        // One wrong and three right: the lesson asked four cards.
        assertEquals(3, right.size());
        for (String glyph : right) {
            assertEquals(1, streak(glyph));
        }
        assertEquals(0, streak(wrong));
        // The three right cards now reach the pass mark of 1 and are dropped, so only the wrong
        // one is asked.
        go("числа");
        assertEquals("1", text("totalQLbl"));
        assertEquals(wrong, text("answFld"));
    }

    @Test
    public void hintResetsTheStreakAndPrevNextCancelMove() throws Exception {
        // Streaks start at 3 so that both a reset by the hint and an unchanged skipped card can be
        // seen.
        sql("update CARDS set R_ANSW = 3");
        go("природа");
        String hinted = text("answFld");
        press("hintBtn");
        assertEquals(hinted, text("hintWordFld"));
        assertEquals(graphes(hinted), text("hintGraphsFld"));
        answer(hinted);
        assertEquals("Ok!", text("statusLbl"));
        press("nextBtn");
        String skipped = text("answFld");
        press("prevBtn");
        // Prev returns to the hinted card, and after cancel answFld is empty. The four Nexts that
        // follow are counted as four skips.
        assertEquals(hinted, text("answFld"));
        press("cancelBtn");
        assertEquals("", text("answFld"));
        for (int i = 0; i < 4; i++) {
            press("nextBtn");
        }
        assertTrue(Log.testResult.contains("подсказок 1\nпропущено 4"));
        // The hinted card loses its streak although answered right. The skipped one keeps 3.
        assertEquals(0, streak(hinted));
        assertEquals(3, streak(skipped));
    }

    @Test
    public void continuousMovesOnAndPracticeWritesNothing() throws Exception {
        press("continuous");
        go("природа");
        answer(text("answFld"));
        // With continuous off again, the question it moved on to is still open and is answered.
        press("continuous");
        answer(text("answFld"));
        assertEquals("Ok!", text("statusLbl"));
        press("continuous");
        // The apostrophe lesson has a single card, so one right answer ends the test.
        go("l'un");
        answer("天");
        assertEquals("Урок окончен", text("statusLbl"));
        assertEquals(1, streak("天"));
        // Composing on after the end answers nothing.
        answer("天");
        assertEquals("Урок окончен", text("statusLbl"));
        press("practiceMode");
        // With practice on, the answer and its Palladius reading are shown as soon as the test
        // starts.
        go("l'un");
        assertEquals("天", text("answFld"));
        assertEquals("тянь", text("hintPallFld"));
        // A right answer after a hint resets the streak, but practice writes nothing.
        press("hintBtn");
        answer("天");
        assertEquals("Урок окончен", text("statusLbl"));
        assertEquals(1, streak("天"));
    }

    @Test
    public void random25AsksAllCardsOfTheLessonsPassedOnesToo() throws Exception {
        // No lesson selected: random 25 shows the error.
        lessons();
        press("randBtn");
        assertEquals("...Опс...", text("statusLbl"));
        // A streak of 9 is above the pass mark of 5 that reset sets, yet this card is still asked.
        sql("update CARDS set R_ANSW = 9 where ID = 13");
        lessons("природа", "l'un");
        press("randBtn");
        // Four cards of природа and one of l'un make 5 questions.
        assertEquals("5", text("totalQLbl"));
        while (!text("answFld").isEmpty()) {
            answer(text("answFld"));
            press("nextBtn");
        }
        // The right answer raised the streak from 9 to 10.
        assertEquals(10, streak("天"));
    }

    @Test
    public void logButtonShowsTheLastResult() throws Exception {
        go("l'un");
        // 一 is wrong for the lesson's only card, 天, and Next then ends the test.
        answer("一");
        press("nextBtn");
        Log ended = window(Log.class);
        edt(() -> {
            ended.dispose();
            return null;
        });
        // The log button opens a new Log, which reads the static result and the strings Face kept.
        press("logBtn");
        Log log = window(Log.class);
        String shown = edt(() -> ((JTextComponent) of(log, "logArea")).getText());
        assertTrue(shown.startsWith(Log.testResult));
        assertTrue(shown.contains("неверных ответов 1") && shown.contains("天 - небо"));
    }

    @Test
    public void newSaveAndDeleteALesson() throws Exception {
        tab(1);
        int maxId = number("select max(ID) from LESSONS");
        press("newBtn");
        // New shows the next id as max(ID) + 1 before anything is saved: a maximum of 4 shows 5.
        assertEquals(Integer.toString(maxId + 1), text("idFld"));
        edt(() -> {
            ((JTextComponent) the("nameFld")).setText("новый");
            return null;
        });
        press("saveBtn");
        // The database numbers the saved lesson the same way idFld predicted.
        assertEquals(maxId + 1, number("select ID from LESSONS where NAME = 'новый'"));
        lessonRows("новый");
        press("delLessBtn");
        // After delete and save, the lesson is gone from both LESSONS and the table.
        press("saveBtn");
        assertEquals(0, number("select count(*) from LESSONS where NAME = 'новый'"));
        assertTrue(!column("lessonsTbl", 1).contains("новый"));
    }

    @Test
    public void zeroResetsTheSelectedLessonsAfterConfirming() throws Exception {
        sql("update CARDS set R_ANSW = 3");
        tab(1);
        // числа and люди are lessons 1 and 3, as the sum query below assumes.
        lessonRows("числа", "люди");
        press("zeroBtn1");
        ZeroDialog dialog = window(ZeroDialog.class);
        Object before = Face.testList;
        // While the dialog is open, GO! starts no test, so testList stays the same object.
        go("природа");
        assertSame(before, Face.testList);
        edt(() -> {
            ((AbstractButton) of(dialog, "yesBtn")).doClick();
            return null;
        });
        assertEquals(0, number("select sum(R_ANSW) from CARDS where LESS_ID in (1, 3)"));
        // Only the selected lessons were zeroed. природа, lesson 2, keeps 3 on each of its 4
        // cards, a sum of 12.
        assertEquals(12, number("select sum(R_ANSW) from CARDS where LESS_ID = 2"));
        // The dialog is closed, so GO! works again and builds a new list.
        go("природа");
        assertNotSame(before, Face.testList);
    }

    @Test
    public void filterShowsTheSelectedLessonsCards() throws Exception {
        tab(1);
        lessonRows("природа");
        // filterBtn2 toggles the filter. The finally block presses it again, so later tests see
        // every card.
        press("filterBtn2");
        try {
            assertEquals(set("природа"), new HashSet<>(column("testCardTbl", 2)));
            assertEquals("4", text("countLbl"));
            // 一 is a card of a lesson the filter leaves out.
            compose("一");
            press("transferBtn");
            assertNotNull(window(WordNotFound.class));
        } finally {
            press("filterBtn2");
        }
    }

    @Test
    public void changeLessonMovesTheSelectedCards() throws Exception {
        tab(1);
        // The row is looked up in the table's shown order, the order the selection below uses.
        int row = column("testCardTbl", 0).indexOf("一");
        try {
            edt(() -> {
                JTable cards = the("testCardTbl");
                cards.setRowSelectionInterval(row, row);
                // The click lets Face pick up the selected row, as a user's click on the table
                // would.
                cards.dispatchEvent(new MouseEvent(cards, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
                return null;
            });
            lessonRows("люди");
            press("changeLsnBtn");
            // Card 1, 一, now belongs to lesson 3, люди, in both the database and the table.
            assertEquals(3, number("select LESS_ID from CARDS where ID = 1"));
            assertEquals("люди", column("testCardTbl", 2).get(column("testCardTbl", 0).indexOf("一")));
        } finally {
            // Puts 一 back into lesson 1 over JDBC, so later tests see the sample layout.
            sql("update CARDS set LESS_ID = 1 where ID = 1");
        }
    }

    @Test
    public void composingOnTheLessonsTabFindsTheCard() throws Exception {
        tab(1);
        // Sorted by Palladius, the table's rows no longer stand in the order of its list.
        edt(() -> {
            ((JTable) the("testCardTbl")).getRowSorter().toggleSortOrder(1);
            return null;
        });
        try {
            compose("子");
            press("transferBtn");
            // The found card's row is selected even though the sorter has reordered the view, and
            // its glyph fills pictFld.
            assertEquals("子", selectedCard());
            assertEquals("子", text("pictFld"));
        } finally {
            edt(() -> {
                ((JTable) the("testCardTbl")).getRowSorter().setSortKeys(null);
                return null;
            });
        }
        // 口 can be composed from its GLYPH_EDU strokes, yet no card holds it.
        compose("口");
        press("transferBtn");
        assertNotNull(window(WordNotFound.class));
    }

    // Helpers: Face's own components, read and pressed on the event thread.

    private static <T> T edt(Callable<T> job) throws Exception {
        // Runs job on the event thread and waits for it. task.get rethrows a failure inside job
        // wrapped in ExecutionException, so a failed assertion there still fails the test.
        FutureTask<T> task = new FutureTask<>(job);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    private static <T> T the(String name) {
        // Reads a private field of the shared Face by name.
        return of(face, name);
    }

    @SuppressWarnings("unchecked")
    private static <T> T of(Object owner, String name) {
        try {
            // getDeclaredField looks only in the object's own class, not its superclasses. A wrong
            // name ends as IllegalStateException.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void press(String button) throws Exception {
        // doClick on the event thread presses and releases the button, firing its action
        // listeners.
        edt(() -> {
            ((AbstractButton) the(button)).doClick();
            return null;
        });
    }

    private static String text(String name) throws Exception {
        return edt(() -> {
            Object component = the(name);
            // Labels and text components are read alike. Any other component throws
            // ClassCastException.
            return component instanceof JLabel ? ((JLabel) component).getText() : ((JTextComponent) component).getText();
        });
    }

    private static void tab(int index) throws Exception {
        edt(() -> {
            ((JTabbedPane) the("taskPane")).setSelectedIndex(index);
            return null;
        });
    }

    private static AbstractButton key(String graph) {
        // Searches Kbd's buttons by their label and must run on the event thread. An unknown graph
        // throws IllegalArgumentException.
        for (Component key : ((Kbd) the("kbd1")).getComponents()) {
            if (((AbstractButton) key).getText().equals(graph)) {
                return (AbstractButton) key;
            }
        }
        throw new IllegalArgumentException(graph);
    }

    private static void keys(String graphs) throws Exception {
        // Each graph is one char, and each key is clicked in its own event-thread job, in the
        // given order.
        for (char graph : graphs.toCharArray()) {
            edt(() -> {
                key(String.valueOf(graph)).doClick();
                return null;
            });
        }
    }

    private static List<Object> candidates() throws Exception {
        // Face.glyphsLst is static: the composer's candidate list.
        return edt(() -> listed(Face.glyphsLst));
    }

    private static List<Object> listed(JList<?> list) {
        List<Object> items = new ArrayList<>();
        // Copies the items in model order.
        for (int i = 0; i < list.getModel().getSize(); i++) {
            items.add(list.getModel().getElementAt(i));
        }
        return items;
    }

    private static List<Object> column(String table, int column) throws Exception {
        return edt(() -> {
            JTable shown = the(table);
            List<Object> values = new ArrayList<>();
            // Values are read in view order, so a sorted table gives them sorted.
            for (int row = 0; row < shown.getRowCount(); row++) {
                values.add(shown.getValueAt(row, column));
            }
            return values;
        });
    }

    private static Object selectedCard() throws Exception {
        return edt(() -> {
            JTable cards = the("testCardTbl");
            // getSelectedRow is a view index. With nothing selected it is -1 and getValueAt
            // throws.
            return cards.getValueAt(cards.getSelectedRow(), 0);
        });
    }

    private static void lessons(String... names) throws Exception {
        edt(() -> {
            JList<?> list = the("lessonsTestLst");
            list.clearSelection();
            // Names are matched to the list's items by equality, and each match is added to a
            // cleared selection.
            for (String name : names) {
                int index = listed(list).indexOf(name);
                list.addSelectionInterval(index, index);
            }
            return null;
        });
    }

    private static void lessonRows(String... names) throws Exception {
        // Row numbers are read in one event-thread job and selected in the next.
        List<Object> shown = column("lessonsTbl", 1);
        edt(() -> {
            JTable table = the("lessonsTbl");
            table.clearSelection();
            for (String name : names) {
                int row = shown.indexOf(name);
                table.addRowSelectionInterval(row, row);
            }
            return null;
        });
    }

    private static void go(String... lessons) throws Exception {
        // Called with no names it selects nothing, which GO! reports as an error.
        lessons(lessons);
        press("beginTestBtn");
    }

    /** Composes the glyph in strong mode from its whole stroke order; it is then the first candidate. */
    private static void compose(String glyph) throws Exception {
        press("strongButt");
        keys(graphes(glyph));
    }

    private static void answer(String glyph) throws Exception {
        // The glyph is composed in full and then submitted as the first candidate.
        compose(glyph);
        press("transferBtn");
    }

    private static <W extends Window> W window(Class<W> kind) throws Exception {
        return edt(() -> {
            W found = null;
            // If more than one window of the class is showing, the last one in Window.getWindows
            // order wins. Null means none.
            for (Window window : Window.getWindows()) {
                if (kind.isInstance(window) && window.isShowing()) {
                    found = kind.cast(window);
                }
            }
            return found;
        });
    }

    private static HashSet<Object> set(Object... items) {
        return new HashSet<>(Arrays.asList(items));
    }

    private static void sql(String statement) throws Exception {
        // The new connection is in auto-commit mode, so each statement is visible to Face at once.
        db.createStatement().executeUpdate(statement);
    }

    private static List<String> strings(String query, Object... values) throws Exception {
        // Values bind to the ? marks in order, counting from 1. The first column of every row
        // comes back as text.
        PreparedStatement statement = db.prepareStatement(query);
        for (int i = 0; i < values.length; i++) {
            statement.setObject(i + 1, values[i]);
        }
        List<String> rows = new ArrayList<>();
        ResultSet result = statement.executeQuery();
        while (result.next()) {
            rows.add(result.getString(1));
        }
        return rows;
    }

    private static int number(String query, Object... values) throws Exception {
        // Parses the first row's first column. No rows throws IndexOutOfBoundsException; a null
        // value, such as the sum over no cards, throws NumberFormatException.
        return Integer.parseInt(strings(query, values).get(0));
    }

    private static String graphes(String glyph) throws Exception {
        // The stroke sequence Kbd's keys compose this glyph from, as GLYPH_EDU stores it.
        return strings("select GRAPHES from GLYPH_EDU where PICT_S = ?", glyph).get(0);
    }

    private static int streak(String glyph) throws Exception {
        // The first card found with this glyph gives the streak.
        return number("select R_ANSW from CARDS where PICT = ?", glyph);
    }
}
