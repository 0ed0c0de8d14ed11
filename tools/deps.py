#!/usr/bin/env python3
"""Writes the flat dependency list of libs/pom.xml and test-libs/pom.xml.

Maven cannot follow AndroidX POMs by itself (AAR dependencies without <type>aar</type>, exact
ranges, Gradle's highest-wins alignment), so this reads each library's Gradle module metadata
(or its POM where there is none), walks the graph with highest-wins, applies the pins below and
prints one <dependency> per artifact at one exact version, typed aar where it is one.
Run: python3 tools/deps.py  (rewrites the block between the BEGIN/END markers of both poms).
"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = 'https://repo.maven.apache.org/maven2'
CACHE = os.path.expanduser('~/.m2/deps-cache')

# Direct dependencies of the app (group:artifact:version); versions from shared/dependencies.md.
MAIN = '''
androidx.activity:activity:1.9.3 androidx.activity:activity-ktx:1.9.3 androidx.activity:activity-compose:1.9.3
androidx.annotation:annotation-jvm:1.9.1 androidx.appcompat:appcompat:1.7.0 androidx.appcompat:appcompat-resources:1.7.0
androidx.arch.core:core-common:2.2.0 androidx.arch.core:core-runtime:2.2.0 androidx.collection:collection-jvm:1.4.5
androidx.compose.runtime:runtime-android:1.7.6 androidx.compose.runtime:runtime-saveable-android:1.7.6
androidx.compose.ui:ui-android:1.7.6 androidx.compose.ui:ui-graphics-android:1.7.6 androidx.compose.ui:ui-text-android:1.7.6
androidx.compose.ui:ui-unit-android:1.7.6 androidx.compose.ui:ui-geometry-android:1.7.6 androidx.compose.ui:ui-util-android:1.7.6
androidx.compose.ui:ui-tooling-preview-android:1.7.6 androidx.compose.foundation:foundation-android:1.7.6
androidx.compose.foundation:foundation-layout-android:1.7.6 androidx.compose.animation:animation-android:1.7.6
androidx.compose.animation:animation-core-android:1.7.6 androidx.compose.material:material-android:1.7.6
androidx.compose.material:material-ripple-android:1.7.6
androidx.constraintlayout:constraintlayout:2.1.4 androidx.coordinatorlayout:coordinatorlayout:1.2.0
androidx.core:core:1.15.0 androidx.core:core-ktx:1.15.0 androidx.core:core-splashscreen:1.0.1
androidx.datastore:datastore:1.0.0 androidx.datastore:datastore-core:1.0.0 androidx.emoji2:emoji2:1.3.0
androidx.exifinterface:exifinterface:1.3.7 androidx.fragment:fragment:1.8.5 androidx.fragment:fragment-ktx:1.8.5
androidx.hilt:hilt-work:1.3.0 androidx.hilt:hilt-common:1.3.0 androidx.hilt:hilt-navigation:1.2.0
androidx.interpolator:interpolator:1.0.0 androidx.localbroadcastmanager:localbroadcastmanager:1.1.0
androidx.lifecycle:lifecycle-common-jvm:2.8.7 androidx.lifecycle:lifecycle-runtime-android:2.8.7
androidx.lifecycle:lifecycle-runtime-ktx-android:2.8.7 androidx.lifecycle:lifecycle-viewmodel-android:2.8.7
androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7 androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.7
androidx.lifecycle:lifecycle-livedata:2.8.7 androidx.lifecycle:lifecycle-livedata-core:2.8.7
androidx.lifecycle:lifecycle-livedata-ktx:2.8.7 androidx.lifecycle:lifecycle-process:2.8.7
androidx.lifecycle:lifecycle-runtime-compose-android:2.8.7 androidx.lifecycle:lifecycle-viewmodel-compose-android:2.8.7
androidx.lifecycle:lifecycle-reactivestreams:2.10.0! androidx.lifecycle:lifecycle-extensions:2.2.0!
# (! = taken alone, its own dependencies left out: they pin lifecycle to another version)
androidx.media3:media3-common:1.5.1 androidx.media3:media3-exoplayer:1.5.1 androidx.media3:media3-extractor:1.5.1
androidx.media3:media3-datasource:1.5.1 androidx.media3:media3-decoder:1.5.1 androidx.media3:media3-ui:1.5.1
androidx.navigation:navigation-fragment:2.8.5 androidx.navigation:navigation-runtime:2.8.5 androidx.navigation:navigation-common:2.8.5
androidx.paging:paging-runtime:3.3.6 androidx.paging:paging-common-jvm:3.3.6 androidx.preference:preference:1.2.1
androidx.profileinstaller:profileinstaller:1.4.1 androidx.recyclerview:recyclerview:1.4.0
androidx.room:room-runtime:2.6.1 androidx.room:room-ktx:2.6.1 androidx.room:room-common:2.6.1
androidx.savedstate:savedstate:1.2.1 androidx.security:security-crypto:1.1.0
androidx.sqlite:sqlite:2.4.0 androidx.sqlite:sqlite-framework:2.4.0 androidx.transition:transition:1.5.0
androidx.databinding:viewbinding:8.7.2 androidx.viewpager:viewpager:1.1.0 androidx.viewpager2:viewpager2:1.1.0
androidx.window:window:1.3.0 androidx.work:work-runtime:2.8.1 androidx.work:work-runtime-ktx:2.8.1
androidx.startup:startup-runtime:1.1.1
com.google.android.material:material:1.12.0
com.google.accompanist:accompanist-pager:0.36.0 com.google.accompanist:accompanist-pager-indicators:0.36.0
com.google.accompanist:accompanist-permissions:0.36.0
com.google.android.gms:play-services-auth:21.1.1 com.google.android.gms:play-services-base:18.5.0
com.google.android.gms:play-services-basement:18.4.0 com.google.android.gms:play-services-tasks:18.2.0
com.google.android.gms:play-services-ads-identifier:18.0.1
com.android.billingclient:billing:7.1.1 com.android.billingclient:billing-ktx:7.1.1
com.google.mlkit:common:18.11.0 com.google.mlkit:vision-common:17.3.0
com.google.android.play:app-update:2.1.0 com.google.android.play:app-update-ktx:2.1.0
com.google.android.play:review:2.0.2 com.google.android.play:core-common:2.0.3
com.google.android.datatransport:transport-api:3.2.0 com.google.android.datatransport:transport-runtime:3.3.0
com.google.android.datatransport:transport-backend-cct:3.3.0
com.google.android.exoplayer:exoplayer-core:2.14.2 com.google.android.exoplayer:exoplayer-common:2.14.2
com.google.android.exoplayer:exoplayer-extractor:2.14.2
com.google.firebase:firebase-common:21.0.0 com.google.firebase:firebase-common-ktx:21.0.0
com.google.firebase:firebase-components:18.0.0 com.google.firebase:firebase-analytics:22.1.0
com.google.firebase:firebase-crashlytics:19.3.0 com.google.firebase:firebase-messaging:24.0.1
com.google.firebase:firebase-installations:18.0.0 com.google.firebase:firebase-installations-interop:17.2.0
com.google.firebase:firebase-sessions:2.0.7 com.google.firebase:firebase-encoders:17.0.0
com.google.firebase:firebase-encoders-json:18.0.1 com.google.firebase:firebase-datatransport:19.0.0
com.google.firebase:firebase-config-interop:16.0.1
com.google.guava:guava:33.3.1-android com.google.code.gson:gson:2.11.0
com.google.auto.value:auto-value-annotations:1.10.4 com.ryanharter.auto.value:auto-value-gson-runtime:1.3.1
com.google.protobuf:protobuf-javalite:3.25.5
com.google.dagger:dagger:2.55 com.google.dagger:hilt-core:2.55 com.google.dagger:hilt-android:2.55
com.google.dagger:dagger-android:2.55 com.google.dagger:dagger-android-support:2.55
javax.inject:javax.inject:1 com.google.code.findbugs:jsr305:3.0.2
com.braze:android-sdk-base:25.0.0 com.braze:android-sdk-ui:25.0.0 com.appsflyer:af-android-sdk:6.13.0
com.facebook.android:facebook-core:16.0.1 com.facebook.android:facebook-common:16.0.1
com.facebook.android:facebook-login:16.0.1 com.facebook.android:facebook-share:16.0.0
com.airbnb.android:lottie:6.6.2 com.airbnb.android:lottie-compose:6.6.2
io.coil-kt:coil:2.7.0 io.coil-kt:coil-compose:2.7.0 io.coil-kt:coil-gif:2.7.0
com.squareup.moshi:moshi:1.15.1 com.squareup.moshi:moshi-adapters:1.15.1
com.squareup.retrofit2:retrofit:2.11.0 com.squareup.retrofit2:converter-gson:2.11.0 com.squareup.retrofit2:converter-moshi:2.11.0
com.squareup.okhttp3:okhttp:4.12.0 com.squareup.okhttp3:logging-interceptor:4.12.0 com.squareup.okio:okio-jvm:3.6.0
io.reactivex.rxjava2:rxjava:2.2.21 io.reactivex.rxjava2:rxandroid:2.1.1 org.reactivestreams:reactive-streams:1.0.4
org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.10.1 org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.1
org.jetbrains.kotlinx:kotlinx-coroutines-rx2:1.10.1 org.jetbrains.kotlinx:kotlinx-coroutines-reactive:1.10.1
org.jetbrains.kotlinx:kotlinx-coroutines-play-services:1.10.1
org.jetbrains.kotlinx:kotlinx-serialization-core-jvm:1.8.0 org.jetbrains.kotlinx:kotlinx-serialization-json-jvm:1.8.0
org.jetbrains.kotlin:kotlin-parcelize-runtime:2.2.21 org.jetbrains.kotlin:kotlin-stdlib:2.2.21
io.jsonwebtoken:jjwt-api:0.11.5 io.jsonwebtoken:jjwt-impl:0.11.5 io.jsonwebtoken:jjwt-orgjson:0.11.5
# (slf4j-api: avro's parent POM declares it, and parents' dependencies are not followed here)
com.auth0.android:jwtdecode:2.0.2 org.apache.avro:avro:1.11.3 org.slf4j:slf4j-api:1.7.36
com.leanplum:leanplum-core:5.4.0 com.leanplum:leanplum-push:5.4.0
com.tencent.mm.opensdk:wechat-sdk-android:6.8.34 com.jakewharton.timber:timber:5.0.1
org.jetbrains:annotations:23.0.0 junit:junit:4.13.2
'''
TEST = '''
androidx.test:core:1.7.0 androidx.test:monitor:1.8.0 androidx.test.ext:junit:1.3.0
androidx.compose.ui:ui-test-junit4-android:1.7.6 androidx.compose.ui:ui-test-android:1.7.6
androidx.compose.ui:ui-test-manifest:1.7.6
'''
# One version for each family, whatever a library asks for (Gradle's alignment, written out).
PINS = {
    'androidx.lifecycle': '2.8.7', 'androidx.activity': '1.9.3', 'androidx.fragment': '1.8.5',
    'androidx.navigation': '2.8.5', 'androidx.work': '2.8.1', 'androidx.room': '2.6.1',
    'androidx.sqlite': '2.4.0', 'androidx.core:core': '1.15.0', 'androidx.core:core-ktx': '1.15.0',
    'androidx.datastore': '1.0.0', 'androidx.savedstate': '1.2.1', 'androidx.arch.core': '2.2.0',
    'androidx.paging': '3.3.6', 'androidx.recyclerview': '1.4.0', 'androidx.appcompat': '1.7.0',
    'androidx.annotation:annotation': '1.9.1', 'androidx.annotation:annotation-jvm': '1.9.1',
    'androidx.collection': '1.4.5', 'androidx.transition': '1.5.0', 'androidx.media3': '1.5.1',
    'androidx.compose.runtime': '1.7.6', 'androidx.compose.ui': '1.7.6', 'androidx.compose.foundation': '1.7.6',
    'androidx.compose.animation': '1.7.6', 'androidx.compose.material': '1.7.6',
    'com.google.dagger': '2.55', 'org.jetbrains.kotlin': '2.2.21', 'org.jetbrains.kotlinx:kotlinx-coroutines*': '1.10.1',
    'org.jetbrains.kotlinx:kotlinx-serialization*': '1.8.0', 'com.squareup.okio': '3.6.0',
    'com.squareup.okhttp3': '4.12.0', 'androidx.constraintlayout:constraintlayout': '2.1.4',
    'androidx.viewpager2': '1.1.0', 'androidx.profileinstaller': '1.4.1', 'androidx.emoji2': '1.3.0',
    'androidx.test:core': '1.7.0', 'androidx.test:monitor': '1.8.0', 'androidx.test:runner': '1.7.0',
    'androidx.test.ext:junit': '1.3.0', 'androidx.test.espresso:espresso-core': '3.7.0',
    'androidx.test.espresso:espresso-idling-resource': '3.7.0', 'androidx.test:annotation': '1.0.1',
    'androidx.startup': '1.1.1', 'com.google.guava:guava': '33.3.1-android', 'com.google.code.gson': '2.11.0',
    'com.google.errorprone:error_prone_annotations': '2.28.0', 'org.checkerframework:checker-qual': '3.43.0',
}
# Artifacts left out of the graph: duplicates of what the list has, or Android-only natives.
DROP = {
    'com.squareup.okio:okio',  # okio 1.x from lottie: okio-jvm 3 holds the same classes
    'org.jetbrains.kotlin:kotlin-stdlib-common', 'org.jetbrains.kotlin:kotlin-stdlib-jdk7',
    'org.jetbrains.kotlin:kotlin-stdlib-jdk8', 'com.google.guava:listenablefuture',
    'com.intellij:annotations', 'org.json:json',  # org.json is the framework's own (android-all)
}


def fetch(path):
    local = os.path.join(CACHE, path.replace('/', '_'))
    if os.path.exists(local):
        data = open(local, 'rb').read()
        return None if data == b'404' else data
    try:
        data = urllib.request.urlopen(f'{REPO}/{path}', timeout=60).read()
    except urllib.error.HTTPError as e:
        if e.code != 404:
            raise
        data = None
    os.makedirs(CACHE, exist_ok=True)
    open(local, 'wb').write(data if data is not None else b'404')
    return data


def gpath(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def pinned(g, a, v):
    for k in (f'{g}:{a}', g):
        if k in PINS:
            return PINS[k]
    for k, pv in PINS.items():
        if k.endswith('*') and f'{g}:{a}'.startswith(k[:-1]):
            return pv
    return v


NS = '{http://maven.apache.org/POM/4.0.0}'


class Pom:
    def __init__(self, g, a, v):
        data = fetch(gpath(g, a, v, 'pom'))
        if data is None:
            raise KeyError(f'{g}:{a}:{v}')
        root = ET.fromstring(data)
        t = lambda e, n: (e.find(NS + n).text.strip() if e.find(NS + n) is not None and e.find(NS + n).text else None)
        self.packaging = t(root, 'packaging') or 'jar'
        par = root.find(NS + 'parent')
        self.parent = Pom(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version')) if par is not None else None
        self.props = dict(self.parent.props) if self.parent else {}
        for p in (root.find(NS + 'properties') or []):
            self.props[p.tag.replace(NS, '')] = (p.text or '').strip()
        self.props.update({'project.groupId': g, 'project.artifactId': a, 'project.version': v,
                           'pom.version': v, 'version': v, 'groupId': g})
        self.managed = dict(self.parent.managed) if self.parent else {}
        dm = root.find(f'{NS}dependencyManagement/{NS}dependencies')
        for d in (dm if dm is not None else []):
            dg, da, dv = (self.sub(t(d, x)) for x in ('groupId', 'artifactId', 'version'))
            if t(d, 'scope') == 'import':
                try:
                    self.managed.update(Pom(dg, da, dv).managed)
                except KeyError:
                    pass
            else:
                self.managed[f'{dg}:{da}'] = dv
        self.deps = []
        for d in (root.find(f'{NS}dependencies') or []):
            if t(d, 'optional') == 'true' or (t(d, 'scope') or 'compile') not in ('compile', 'runtime'):
                continue
            dg, da = self.sub(t(d, 'groupId')), self.sub(t(d, 'artifactId'))
            dv = self.sub(t(d, 'version')) or self.managed.get(f'{dg}:{da}')
            ex = {f"{t(e, 'groupId')}:{t(e, 'artifactId')}" for e in (d.find(NS + 'exclusions') or [])}
            self.deps.append((dg, da, dv, ex))

    def sub(self, s):
        for _ in range(5):
            if s and '${' in s:
                s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def module_deps(g, a, v):
    """(artifact file extension, [(g, a, v, exclusions)]) from Gradle metadata; None if absent."""
    data = fetch(gpath(g, a, v, 'module'))
    if data is None:
        return None
    meta = json.loads(data)
    ranked = []
    for var in meta.get('variants', []):
        at = var.get('attributes', {})
        if at.get('org.gradle.category', 'library') != 'library' or at.get('org.gradle.usage') not in ('java-runtime', 'java-api'):
            continue
        if at.get('org.gradle.docstype') or 'sources' in var['name'].lower():
            continue
        plat = at.get('org.jetbrains.kotlin.platform.type')
        score = {'androidJvm': 3, 'jvm': 2, None: 1}.get(plat, 0) * 2 + (at.get('org.gradle.usage') == 'java-runtime')
        if plat == 'androidJvm' and at.get('com.android.build.api.attributes.BuildTypeAttr', 'release') != 'release':
            continue
        if score:
            ranked.append((score, var))
    for _, var in sorted(ranked, key=lambda sv: -sv[0]):
        av = var.get('available-at')
        if av is None:
            break
        if fetch(gpath(av['group'], av['module'], av['version'], 'pom')) is not None:
            return ('redirect', [(av['group'], av['module'], av['version'], set())])
    else:
        return None
    ext = None
    for f in var.get('files', []):
        ext = f['name'].rsplit('.', 1)[-1]
    deps = []
    for d in var.get('dependencies', []):
        ver = d.get('version', {})
        dv = ver.get('strictly') or ver.get('requires') or ver.get('prefers')
        ex = {f"{e.get('group', '*')}:{e.get('module', '*')}" for e in d.get('excludes', [])}
        if dv:
            deps.append((d['group'], d['module'], dv, ex))
    return (ext, deps)


def clean(v):
    m = re.match(r'^[\[(]([^,\])]*)', v or '')
    return m.group(1) if m else v


def resolve(roots):
    chosen, kind, edges = {}, {}, {}
    queue = [(g, a, v, set(), force) for g, a, v, force in roots]
    forced = {f'{g}:{a}' for g, a, v, f in roots if f}
    while queue:
        g, a, v, ex, force = queue.pop()
        ga = f'{g}:{a}'
        if ga in DROP or not v:
            continue
        v = clean(v)
        if ga not in forced:
            v = pinned(g, a, v)
        elif not force:
            continue
        if ga in chosen and vkey(chosen[ga]) >= vkey(v) and not force:
            continue
        chosen[ga] = v
        md = module_deps(g, a, v)
        if md and md[0] == 'redirect':
            del chosen[ga]
            queue += [(rg, ra, rv, ex, False) for rg, ra, rv, _ in md[1]]
            continue
        pom = Pom(g, a, v)
        ext, deps = md if md else (None, pom.deps)
        kind[ga] = ext or {'aar': 'aar', 'pom': 'pom'}.get(pom.packaging, 'jar')
        for dg, da, dv, dex in deps:
            dga = f'{dg}:{da}'
            if force or dga in ex or f'{dg}:*' in ex or '*:*' in ex:
                continue
            queue.append((dg, da, dv, ex | dex, False))
    return {ga: (v, kind[ga]) for ga, v in chosen.items() if kind.get(ga) != 'pom'}


def parse(text):
    out = []
    for item in ' '.join(l for l in text.splitlines() if not l.startswith('#')).split():
        force = item.endswith('!')
        g, a, v = item.rstrip('!').split(':')
        out.append((g, a, v, force))
    return out


def render(deps, optional_aars):
    lines = []
    for ga in sorted(deps):
        v, k = deps[ga]
        g, a = ga.split(':')
        extra = f'<type>{k}</type>' if k != 'jar' else ''
        if k == 'aar' and optional_aars:
            extra += '<optional>true</optional>'
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}'
                     '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    return '\n'.join(lines)


def write(pom, block):
    text = open(pom).read()
    text = re.sub(r'(<!-- BEGIN deps.py -->\n).*?(\s*<!-- END deps.py -->)', lambda m: m.group(1) + block + m.group(2), text, flags=re.S)
    open(pom, 'w').write(text)


if __name__ == '__main__':
    top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    main = resolve(parse(MAIN))
    test = resolve(parse(MAIN) + parse(TEST))
    test = {ga: vk for ga, vk in test.items() if ga not in main}
    write(os.path.join(top, 'libs/pom.xml'), render(main, True))
    write(os.path.join(top, 'test-libs/pom.xml'), render(test, True))
    print(f'{len(main)} main artifacts, {len(test)} test-only artifacts', file=sys.stderr)
