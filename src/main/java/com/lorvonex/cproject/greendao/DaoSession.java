/*
 * Gives one session its own set of the three DAOs. The constructor clones each DAO config from the
 * map DaoMaster passes to every session, sets that copy's identity scope to the requested type,
 * then builds each DAO on its copy. clear() then empties the three scopes together.
 */
package com.lorvonex.cproject.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lorvonex.cproject.mode.CollectExam;
import com.lorvonex.cproject.mode.ErrorExam;
import com.lorvonex.cproject.mode.OneLevelExam;

/**
 * Session of the question database, in greenDAO's generated form: holds the three DAOs and
 * registers them, so the entity methods such as delete(entity) work on the session too.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig collectExamDaoConfig;
    private final DaoConfig errorExamDaoConfig;
    private final DaoConfig oneLevelExamDaoConfig;

    private final CollectExamDao collectExamDao;
    private final ErrorExamDao errorExamDao;
    private final OneLevelExamDao oneLevelExamDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned before initIdentityScope so the scope is set on this session's copy, not on the
        // map entry shared by all sessions of the master.
        collectExamDaoConfig = daoConfigMap.get(CollectExamDao.class).clone();
        collectExamDaoConfig.initIdentityScope(type);

        errorExamDaoConfig = daoConfigMap.get(ErrorExamDao.class).clone();
        errorExamDaoConfig.initIdentityScope(type);

        oneLevelExamDaoConfig = daoConfigMap.get(OneLevelExamDao.class).clone();
        oneLevelExamDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, because greenDAO's AbstractDao
        // constructor reads the identity scope from the config it is given.
        collectExamDao = new CollectExamDao(collectExamDaoConfig, this);
        errorExamDao = new ErrorExamDao(errorExamDaoConfig, this);
        oneLevelExamDao = new OneLevelExamDao(oneLevelExamDaoConfig, this);

        registerDao(CollectExam.class, collectExamDao);
        registerDao(ErrorExam.class, errorExamDao);
        registerDao(OneLevelExam.class, oneLevelExamDao);
    }

    /**
     * Drops the cached entities of all three DAOs at once, so later loads read their rows from the
     * database again.
     */
    public void clear() {
        collectExamDaoConfig.clearIdentityScope();
        errorExamDaoConfig.clearIdentityScope();
        oneLevelExamDaoConfig.clearIdentityScope();
    }

    public CollectExamDao getCollectExamDao() {
        return collectExamDao;
    }

    public ErrorExamDao getErrorExamDao() {
        return errorExamDao;
    }

    public OneLevelExamDao getOneLevelExamDao() {
        return oneLevelExamDao;
    }

}
