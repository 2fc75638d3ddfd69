/*
 * Builds one DAO per entity table over a shared Database and keeps them for the life of the
 * session. The constructor clones each DAO's config from the supplied map, gives each clone an
 * identity scope of the requested type, constructs the DAO with that clone and this session, and
 * registers it under its entity class so session-level calls can find it. clear() empties the
 * cloned scopes, and the getters hand out the prebuilt DAOs.
 */
package com.talrolin.fpy.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.talrolin.fpy.model.LocalHouse;
import com.talrolin.fpy.model.LocalHouseBanner;
import com.talrolin.fpy.model.LocalScreen;
import com.talrolin.fpy.model.SearchHistory;

// Written in the form greenDAO's generator gives a DaoSession.
/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is a clone owned by this session, so the identity scope set on it stays private
     * to this session and is not shared with other sessions built from the same map.
     */
    private final DaoConfig localHouseDaoConfig;
    private final DaoConfig localHouseBannerDaoConfig;
    private final DaoConfig localScreenDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    private final LocalHouseDao localHouseDao;
    private final LocalHouseBannerDao localHouseBannerDao;
    private final LocalScreenDao localScreenDao;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the four DAO classes; a missing entry makes get
        // return null and the clone call then throws.
        localHouseDaoConfig = daoConfigMap.get(LocalHouseDao.class).clone();
        localHouseDaoConfig.initIdentityScope(type);

        localHouseBannerDaoConfig = daoConfigMap.get(LocalHouseBannerDao.class).clone();
        localHouseBannerDaoConfig.initIdentityScope(type);

        localScreenDaoConfig = daoConfigMap.get(LocalScreenDao.class).clone();
        localScreenDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        // Every scope is initialized above before any DAO is built, because each DAO is handed its
        // finished config here.
        localHouseDao = new LocalHouseDao(localHouseDaoConfig, this);
        localHouseBannerDao = new LocalHouseBannerDao(localHouseBannerDaoConfig, this);
        localScreenDao = new LocalScreenDao(localScreenDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        registerDao(LocalHouse.class, localHouseDao);
        registerDao(LocalHouseBanner.class, localHouseBannerDao);
        registerDao(LocalScreen.class, localScreenDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }
    
    /**
     * Drops the cached entities from every identity scope, so later loads read rows from the
     * database again; the stored rows themselves are not touched.
     */
    public void clear() {
        localHouseDaoConfig.clearIdentityScope();
        localHouseBannerDaoConfig.clearIdentityScope();
        localScreenDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
    }

    public LocalHouseDao getLocalHouseDao() {
        return localHouseDao;
    }

    public LocalHouseBannerDao getLocalHouseBannerDao() {
        return localHouseBannerDao;
    }

    public LocalScreenDao getLocalScreenDao() {
        return localScreenDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
