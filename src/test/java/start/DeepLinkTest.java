/*
 * Plays deep links through one Driver and checks that each lands on the right activity, carrying
 * the id from the link's query. The first drama link arrives before any consent was given. The
 * drama and novel links that follow come after consent was given and the app was left. The last
 * link uses another scheme with a book_id parameter.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quatetix.playlet.novel.ui.activity.ReadActivity;
import com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity;
import org.junit.Test;

/** Links the system resolves through the manifest open the linked drama, episode and novel. */
public class DeepLinkTest extends ProgramTest {
    private final Driver driver = new Driver();


    @Test
    public void linksOpenTheirDramaAndNovelWithoutAskingForConsentAgain() {
        // a drama link as the first thing after install plays its episode
        driver.step("link shortdrama://shortdrama.example/watchplaylet/main?bookId=102&chapterId=102002").waitFor(3000);
        WatchPlayLetActivity player = (WatchPlayLetActivity) driver.activity();
        // The value is read once as a starting point; after a further second the same reading must
        // be larger, which shows the episode is advancing.
        long position = player.pageView().getDuration();
        driver.waitFor(1000);
        assertTrue("the episode plays on from " + position, player.pageView().getDuration() > position);
        driver.step("back").step("back");

        // agreed once, then the app is left (back twice on main)
        driver.launch(1000).step("tap btn_agree").waitFor(3000).step("tap btn_close").step("back").step("back");
        // Null means Driver's stack is empty: every activity of the task has been finished and
        // ended.
        assertNull(driver.activity());

        // The same link as at the start must now open its player directly, with no dialog in the
        // way.
        driver.step("link shortdrama://shortdrama.example/watchplaylet/main?bookId=102&chapterId=102002");
        assertEquals(102, ((WatchPlayLetActivity) driver.activity()).bookId);
        driver.step("back").step("back");

        driver.step("link shortdrama://shortdrama.example/novel/activity_novel_read?bookId=201&chapterId=201001");
        assertEquals("201", ((ReadActivity) driver.activity()).novelId);
        driver.step("back");

        // a link the splash reads: no privacy dialog stops it this time
        driver.step("link snackshow://open?book_id=103").waitFor(1000);
        assertEquals(103, ((WatchPlayLetActivity) driver.activity()).bookId);
    }
}
