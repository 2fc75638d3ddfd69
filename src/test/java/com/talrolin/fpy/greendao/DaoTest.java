/*
 * Checks the greenDAO tables the app uses, through the DAO session that MyApplication holds. One
 * test replaces the only row of the screen cache and checks that just the new JSON remains. The
 * other looks up search history by its text, then clears the table.
 */
package com.talrolin.fpy.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.model.LocalScreen;
import com.talrolin.fpy.model.SearchHistory;

import java.util.List;

import org.junit.Test;

public class DaoTest extends AppTestCase {

    /** The caches keep one row that is replaced (delete + insert), as MainActivity and the lists do. */
    @Test
    public void cacheRowIsReplaced() {
        LocalScreenDao dao = MyApplication.getDaoSession().getLocalScreenDao();
        dao.insert(new LocalScreen(1, "{\"a\":1}"));
        List<LocalScreen> list = dao.queryBuilder().list();
        // The row is deleted as read back from the query, so the id given at insert does not have
        // to be known here.
        dao.delete(list.get(0));
        dao.insert(new LocalScreen(2, "{\"a\":2}"));

        list = dao.queryBuilder().list();
        // A size of 1 shows that the delete took effect before the second insert.
        assertEquals(1, list.size());
        assertEquals("{\"a\":2}", list.get(0).getScreen_json());
    }

    /** Search history is looked up by its text, as SearchResultActivity.addHistory does. */
    @Test
    public void historyIsFoundByContent() {
        SearchHistoryDao dao = MyApplication.getDaoSession().getSearchHistoryDao();
        dao.insert(new SearchHistory(1, "锦江"));
        dao.insert(new SearchHistory(2, "青羊"));

        List<SearchHistory> found = dao.queryBuilder().where(SearchHistoryDao.Properties.Content.eq("青羊")).list();
        assertEquals(1, found.size());
        // Only the row whose content equals the queried text matches, so its id 2 comes back and
        // not the id of the other entry.
        assertEquals(2, found.get(0).getId());
        dao.deleteAll();
        assertTrue(dao.queryBuilder().list().isEmpty());
    }
}
