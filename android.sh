#!/usr/bin/env bash
# Android steps of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes onto the
# class path, test-only AARs onto the test class path), mends what Debian's aapt 10 rejects in
# their resources, then lets aapt make every R class and the resources apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/ids/values

unpack() { # aar, classes dir
  local name d
  name=$(basename "$1" .aar)
  d=$T/aar/$name
  [ -d "$d" ] && return 0
  mkdir -p "$d.tmp" && (cd "$d.tmp" && jar xf "../../../$1")
  for j in "$d.tmp"/classes.jar "$d.tmp"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
  done
  if [ -d "$d.tmp/res" ]; then
    find "$d.tmp/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=("[^"]*")[[:space:]]*\/>/<item type="id" name=\1\/>/g' \
      -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")/<attr \1/g' {} +
  fi
  mv "$d.tmp" "$d"
}

for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$a")" ] || unpack "$a" $T/test-classes
done
rm -rf $T/classes/META-INF/*.kotlin_module

res=(-S src/main/res -S stubs/res)
packages=the.one.base
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done

# Forward @id references in the AARs' resources need the ids declared up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aar/*/res 2>/dev/null | sed 's/@+id\///' | sort -u |
    sed 's/.*/    <item type="id" name="&"\/>/'
  echo '</resources>'
} > $T/ids/values/ids.xml
res+=(-S $T/ids)

rm -rf $T/r-new && mkdir -p $T/r-new
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res[@]}" \
  -J $T/r-new --extra-packages "$packages" -F $T/resources.ap_
# R is rewritten only when it changed, so javac's stale-source check keeps working.
if ! diff -rq $T/r-new $T/generated-sources/r > /dev/null 2>&1; then
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources && mv $T/r-new $T/generated-sources/r
fi

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.qc.mycomic
EOF
